/*
 * Renders the register-confirm destination and ignores its back stack entry.
 */
package ua.zenvazo.auth.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal val authGraphLambda4: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    RegisterConfirmScreen()
}
