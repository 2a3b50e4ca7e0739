/*
 * Renders the phone-update and phone-confirmation screens with empty text, no open dialog and
 * no-op callbacks, so both can be shown as previews.
 */
package ua.zenvazo.user

import androidx.compose.runtime.Composable
import com.norrovo.app.shared.core.PreviewScreen

@PreviewScreen
@Composable
fun Preview_UpdatePhoneScreen() = PreviewScreen {
    UserUpdatePhoneScreen(
        isActiveDialog = false,
        user = user,
        state = "",
        onChangeState = {},
        onClickSend = {}
    )
}

@PreviewScreen
@Composable
fun Preview_ConfirmPhoneScreen() = PreviewScreen {
    // Unlike the update preview, this screen takes a phone string rather than a user.
    UserConfirmScreen(
        isActiveDialog = false,
        phone = "",
        state = "",
        onChangeState = {},
        onClickSend = {}
    )
}
