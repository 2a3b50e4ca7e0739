/*
 * Renders the EmailTab with an AuthViewModel obtained from provideAuthViewModel.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable
import ua.zenvazo.modules.provideAuthViewModel

internal val loginScreenLambda3: @Composable () -> Unit = {
    EmailTab(authViewModel = provideAuthViewModel())
}
