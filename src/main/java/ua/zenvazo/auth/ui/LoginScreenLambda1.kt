/*
 * Shows LoginScreen with an AuthViewModel obtained from provideAuthViewModel during composition.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable
import ua.zenvazo.modules.provideAuthViewModel

internal val loginScreenLambda1: @Composable () -> Unit = {
    LoginScreen(
        authViewModel = provideAuthViewModel()
    )
}
