/*
 * Enter transition object that ignores its transition scope and returns the shared fadeIn(), so it
 * currently behaves exactly like HomeEnterFade.
 */
package ua.zenvazo.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.utils.fadeIn

internal object HomeEnterFadeAgain : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(transition: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn()
}
