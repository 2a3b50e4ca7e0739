/*
 * Shows SmsConfirmScreen for the phone-confirmation flow.
 */
package ua.zenvazo.auth.ui

import androidx.compose.runtime.Composable
import ua.zenvazo.modules.provideAuthViewModel

internal val smsConfirmScreenLambda1: @Composable () -> Unit = {
    SmsConfirmScreen(
        args = SmsConfirmScreen("+380000000000", type = SmsConfirmScreen.Type.PHONE_CONFIRM),
        authViewModel = provideAuthViewModel()
    )
}
