/*
 * Lets a signed-in user change their password. Three password fields keep their own text and
 * validity state, and the submit button stays disabled until all three report valid and the new
 * and confirm values match. Pressing the button sends the old and new passwords to
 * UserViewModel.updatePassword, whose loading flow drives the button spinner. Results come back
 * through collectResult: an UpdatePassword result moves to UserGraph with the whole back stack
 * cleared, and any error opens a dialog.
 */
package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.RemoteError
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.ui.ErrorDialog
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.PasswordTextField
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber
import ua.zenvazo.user.UserGraph
import ua.zenvazo.user.UserResult
import ua.zenvazo.user.UserViewModel
import ua.zenvazo.utils.collectResult

/**
 * Serializable marker object used as the typed navigation route for this screen; the composable
 * takes it as args although it carries no data.
 */
@Serializable
data object UpdatePasswordScreen

@Composable
fun UpdatePasswordScreen(
    modifier: Modifier = Modifier,
    args: UpdatePasswordScreen = UpdatePasswordScreen,
    userViewModel: UserViewModel
) {
    //region Init
    val controller = LocalHomeNavigation.current
    //endregion

    //region State
    val loading by userViewModel.loading.collectAsStateWithLifecycle()

    // Field texts use remember, not rememberSaveable, so they are lost on a configuration change
    // or when the screen leaves composition.
    var oldPassword by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }

    // Each validity flag is passed as a MutableState to its PasswordTextField through validated,
    // so the field writes it and this screen only reads it.
    val oldPasswordValid = remember { mutableStateOf(false) }
    val newPasswordValid = remember { mutableStateOf(false) }
    val confirmPasswordValid = remember { mutableStateOf(false) }

    // The fields do not compare their values, so matching is checked here: new "abc12345" with
    // confirm "abc1234" keeps the button disabled even when every field reports valid.
    val isEnabled = oldPasswordValid.value
            && newPasswordValid.value
            && confirmPasswordValid.value
            && newPassword == confirmPassword
    val showErrorDialog = remember { mutableStateOf(false) }
    //endregion

    //region API
    userViewModel.collectResult(
        onError = { showErrorDialog.value = true },
        onCollect = {
            if (it is UserResult.UpdatePassword) {
                // Go to the user graph with a cleared back stack, unless it is already shown
                val route = getRoute(controller.currentDestination)
                // The current route may be either the graph's qualified class name or its
                // registered route from navGraphs, so both are compared; a missing map entry
                // becomes an empty string.
                val graphName = UserGraph::class.qualifiedName
                val graphRoute = navGraphs[graphName] ?: ""
                Timber.d("navigatePop: $route -> $graphName")
                if (route != graphName && route != graphRoute) {
                    navDirection = NavDirection.DEFAULT
                    controller.navigate(UserGraph) {
                        // popUpTo(0) inclusive removes every back stack entry, so Back cannot
                        // return to this form; launchSingleTop keeps a second UserGraph from being
                        // stacked.
                        popUpTo(0) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            }
        }
    )
    //endregion

    //region View
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(top = 16.dp)
        .padding(horizontal = 16.dp)
    ) {
        Header1(
            text = "Змінити пароль"
        )

        Spacer(Modifier.height(32.dp))

        Column {
            PasswordTextField(
                hint = "Старий пароль",
                password = oldPassword,
                onPasswordChanged = { oldPassword = it },
                validated = oldPasswordValid,
                imeAction = ImeAction.Next
            )
            Spacer(Modifier.height(8.dp))
            PasswordTextField(
                hint = "Новий пароль",
                password = newPassword,
                onPasswordChanged = { newPassword = it },
                validated = newPasswordValid,
                imeAction = ImeAction.Next
            )
            Spacer(Modifier.height(8.dp))
            PasswordTextField(
                hint = "Підтвердити новий пароль",
                password = confirmPassword,
                onPasswordChanged = { confirmPassword = it },
                validated = confirmPasswordValid
            )
            Spacer(Modifier.height(32.dp))
            // Only the old and new passwords are sent; the confirmation value serves solely to
            // gate isEnabled.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = { userViewModel.updatePassword(
                    oldPassword = oldPassword,
                    newPassword = newPassword
                ) },
                text = "Змінити пароль",
                enabled = isEnabled,
                loading = loading
            )
        }
    }
    //endregion

    ErrorDialog(
        show = showErrorDialog,
        error = RemoteError(type = ErrorType.PASSWORD_INCORRECT)
    )
}

//region Preview
@PreviewScreen
@Composable
fun Preview_UpdatePasswordScreen() {
    // The preview renders an empty PreviewScreen frame.
    PreviewScreen {
    }
}
//endregion
