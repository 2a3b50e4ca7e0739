/*
 * Shows ForgotPasswordScreen with an AuthViewModel obtained from provideAuthViewModel during
 * composition.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable
import ua.zenvazo.modules.provideAuthViewModel

internal val forgotPasswordScreenLambda1: @Composable () -> Unit = {
    ForgotPasswordScreen(
        authViewModel = provideAuthViewModel()
    )
}
