/*
 * Renders EmailConfirmLayout directly with a fixed email, without a route object.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable

internal val emailConfirmScreenLambda2: @Composable () -> Unit = {
    EmailConfirmLayout(email = "example@gmail.com")
}
