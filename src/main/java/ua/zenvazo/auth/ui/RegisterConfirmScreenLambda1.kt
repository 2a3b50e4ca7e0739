/*
 * Shows RegisterConfirmScreen, which takes no arguments, as a parameterless block.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable

internal val registerConfirmScreenLambda1: @Composable () -> Unit = {
    RegisterConfirmScreen()
}
