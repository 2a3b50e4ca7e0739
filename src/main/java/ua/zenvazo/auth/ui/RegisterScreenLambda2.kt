/*
 * Renders RegisterLayout with an AuthViewModel obtained from provideAuthViewModel.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable
import ua.zenvazo.modules.provideAuthViewModel

internal val registerScreenLambda2: @Composable () -> Unit = {
    RegisterLayout(authViewModel = provideAuthViewModel())
}
