/*
 * Wraps LocaleScreen as a navigation destination callable. Invoking it renders LocaleScreen with
 * the stored modifier and a view model from provideLocaleViewModel, ignoring the animation scope
 * and the back stack entry.
 */
package com.norrovo.app.shared.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.modules.provideLocaleViewModel

class LocaleScreenDestination(private val modifier: Modifier) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) = LocaleScreen(
        modifier = modifier,
        localeViewModel = provideLocaleViewModel()
    )
}
