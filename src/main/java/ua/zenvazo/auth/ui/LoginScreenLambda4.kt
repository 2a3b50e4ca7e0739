/*
 * Renders the SmsTab with an AuthViewModel from provideAuthViewModel.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable
import ua.zenvazo.modules.provideAuthViewModel

internal val loginScreenLambda4: @Composable () -> Unit = {
    SmsTab(authViewModel = provideAuthViewModel())
}
