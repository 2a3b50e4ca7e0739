/*
 * Provides an exit transition as a function object matching the navigation lambda type; it ignores
 * the transition scope and returns the shared fadeOut().
 */
package ua.zenvazo.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.utils.fadeOut

internal object HomeExitFade : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut()
}
