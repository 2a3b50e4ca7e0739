/*
 * Shows EmailConfirmScreen with a route object built from a fixed email address.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable

internal val emailConfirmScreenLambda1: @Composable () -> Unit = {
    EmailConfirmScreen(EmailConfirmScreen("example@gmail.com"))
}
