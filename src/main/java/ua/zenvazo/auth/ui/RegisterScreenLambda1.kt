/*
 * Shows RegisterScreen with an AuthViewModel obtained from provideAuthViewModel.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable
import ua.zenvazo.modules.provideAuthViewModel

internal val registerScreenLambda1: @Composable () -> Unit = {
    RegisterScreen(authViewModel = provideAuthViewModel())
}
