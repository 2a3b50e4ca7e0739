/*
 * Shows IntroScreen without passing any decoded route arguments.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable

internal val introScreenLambda2: @Composable () -> Unit = {
    IntroScreen()
}
