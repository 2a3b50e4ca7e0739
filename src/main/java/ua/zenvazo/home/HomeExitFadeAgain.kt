/*
 * Exit transition object that ignores its transition scope and returns the shared fadeOut(), so it
 * currently behaves exactly like HomeExitFade.
 */
package ua.zenvazo.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.utils.fadeOut

internal object HomeExitFadeAgain : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut()
}
