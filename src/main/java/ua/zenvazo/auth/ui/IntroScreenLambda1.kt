/*
 * Wraps AuthLayout, called with its default arguments, as a parameterless composable block.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable

internal val introScreenLambda1: @Composable () -> Unit = {
    AuthLayout()
}
