/*
 * Holds two fixed composable lambdas; each builds a UserUpdatePhoneScreen or UserConfirmScreen
 * value with set arguments and passes it, with a view model from provideUserViewModel, to the
 * composable of the same name.
 */
package ua.zenvazo.user

import androidx.compose.runtime.Composable

import ua.zenvazo.modules.provideUserViewModel

internal object ComposableSingletonsUserScreen {
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        UserUpdatePhoneScreen(
            UserUpdatePhoneScreen(type = UpdatePhoneType.ADD, newPhone = "example@gmail.com"),
            viewModel = provideUserViewModel()
        )
    }
    @JvmField
    val lambda_2: @Composable () -> Unit = {
        UserConfirmScreen(
            UserConfirmScreen(
            type = UserConfirmType.BY_EMAIL,
            login = "",
            initialSentAt = ""
        ),
            provideUserViewModel()
        )
    }
}
