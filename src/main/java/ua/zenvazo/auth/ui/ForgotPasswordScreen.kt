/*
 * Lets the user request a password reset by e-mail and, once the view model reports success, shows
 * a dialog whose dismissal leads to login. The typed address, its validity flag and the success
 * flag live in local remembered state. The request goes out through AuthViewModel.requestPassword,
 * and the answer comes back through collectResult as AuthResult.RequestPassword, which flips the
 * success flag and with it the dialog. The loading flow drives the button's spinner, so one view
 * model instance must serve the call, the collection and the progress.
 */
package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.core.LocalAuthNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.EmailTextField
import com.norrovo.app.shared.ui.InfoDialog
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import timber.log.Timber
import ua.zenvazo.auth.AuthResult
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.auth.AuthViewModelPreview
import ua.zenvazo.utils.collectResult

@Serializable
public data object ForgotPasswordScreen

@Composable
fun ForgotPasswordScreen(modifier: Modifier = Modifier, authViewModel: AuthViewModel) {
    Column(modifier = modifier) {
        ForgotPasswordLayout(authViewModel = authViewModel)
        Spacer(modifier = Modifier.weight(1f))
        TechSupportPhoneLayout()
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
fun ForgotPasswordLayout(modifier: Modifier = Modifier, authViewModel: AuthViewModel) {
    val navController = LocalAuthNavigation.current
    val progress by authViewModel.loading.collectAsStateWithLifecycle()
    var login by remember { mutableStateOf("") }
    val isValidLogin = remember { mutableStateOf(false) }
    val isSuccess = remember { mutableStateOf(false) }
    // Every other result is ignored here. Only RequestPassword sets isSuccess, and InfoDialog is
    // handed that same state object as its show flag.
    authViewModel.collectResult {
        when (it) {
            is AuthResult.RequestPassword -> {
                isSuccess.value = true
            }

            else -> {}
        }
    }
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = "Введіть e-mail та перейдіть за посиланням у своїй поштовій скринці, щоб скинути свій пароль",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle.body1,
            color = LocalTheme.current.textGrey,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // isValidLogin is passed in as a mutable state and nothing else in this file writes it, so
        // the reset button is enabled only as far as EmailTextField updates it.
        EmailTextField(
            email = login,
            onEmailChanged = { value -> login = value },
            validated = isValidLogin,
        )
        Spacer(modifier = Modifier.height(32.dp))
        // Remembered per view model. The lambda reads login through its state holder at click
        // time, so caching it does not freeze the typed address.
        val onClick = remember(authViewModel) {
            { authViewModel.requestPassword(login) }
        }
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            text = "Скинути пароль",
            enabled = isValidLogin.value,
            loading = progress
        )
    }
    // The message interpolates login as it is when the dialog composes, which is the address
    // currently in the field.
    InfoDialog(
        show = isSuccess,
        title = "Відновлення паролю",
        message = "Електронного листа надіслано на $login, будь ласка, перевірте свою скриньку та папку “Спам”\nВикористовуйте тимчасовий пароль для входу в особистий кабінет",
        onDismiss = {
            // Go to the login screen, clearing the back stack, unless it is already shown
            val route = getRoute(navController.currentDestination)
            val target = LoginScreen::class.qualifiedName
            val graph = navGraphs[target] ?: ""
            Timber.d("navigatePop: $route -> $target")
            if (route != target && route != graph) {
                navDirection = NavDirection.DEFAULT
                navController.navigate(LoginScreen) {
                    // Clears the whole back stack, root included, and avoids a second login copy
                    // on top; this is the same pair of options AuthGraphPopToStart holds.
                    popUpTo(0) { inclusive = true }
                    launchSingleTop = true
                }
            }
        })
}

@PreviewScreen
@Composable
fun Preview_ForgotPasswordScreen() {
    PreviewScreen {
        ForgotPasswordScreen(authViewModel = AuthViewModelPreview())
    }
}

@PreviewLayout
@Composable
fun Preview_ForgotPasswordLayout() {
    PreviewLayout {
        ForgotPasswordLayout(authViewModel = AuthViewModelPreview())
    }
}
