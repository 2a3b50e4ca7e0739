/*
 * Provides an enter transition as a function object, usable wherever navigation expects this
 * lambda type; it ignores the transition scope and returns the shared fadeIn().
 */
package ua.zenvazo.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.utils.fadeIn

internal object HomeEnterFade : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn()
}
