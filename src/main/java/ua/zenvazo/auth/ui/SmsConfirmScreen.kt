/*
 * Shows the code-entry step that confirms a login by SMS code, and carries that step's navigation
 * arguments as a serializable route class. SmsConfirmScreen stacks SmsConfirmLayout above
 * AuthSocialLayout. The layout keeps the typed code in local state, fills it in from codes the SMS
 * view model emits, and on a button press sends it to AuthViewModel by the route's type. When
 * AuthViewModel reports a confirmed phone or email login, the layout navigates to HomeScreen,
 * unless the current route is already home or its graph.
 */
package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.HomeScreen
import com.norrovo.app.shared.core.LocalMainNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.ui.CodeTextField
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.formatPhone
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import ua.zenvazo.auth.AuthResult
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.modules.provideSmsViewModel
import ua.zenvazo.sms.SmsResult
import ua.zenvazo.utils.collectResult
import timber.log.Timber

/**
 * Route arguments: phone feeds the prompt text and PHONE_CONFIRM, while userId, defaulting to 0,
 * is read only for EMAIL_CONFIRM.
 */
@Serializable
data class SmsConfirmScreen(
    val phone: String,
    val userId: Long = 0L,
    val type: Type
) {
    enum class Type { EMAIL_CONFIRM, PHONE_CONFIRM }
}

@Composable
fun SmsConfirmScreen(
    args: SmsConfirmScreen,
    modifier: Modifier = Modifier,
    authViewModel: AuthViewModel
) {
    Column(modifier) {
        SmsConfirmLayout(
            Modifier.padding(top = 32.dp),
            args,
            authViewModel
        )

        // The weighted spacer takes the free height left in the column, pushing the social layout
        // below it to the bottom.
        Spacer(Modifier.weight(1f))

        AuthSocialLayout()
    }
}

@Composable
fun SmsConfirmLayout(
    modifier: Modifier = Modifier,
    args: SmsConfirmScreen,
    authViewModel: AuthViewModel
) {
    val controller = LocalMainNavigation.current
    val smsViewModel = provideSmsViewModel()
    // Loading comes from AuthViewModel's flow, collected only while the lifecycle is at least
    // STARTED, and drives the button's loading state.
    val loading = authViewModel.loading.collectAsStateWithLifecycle()
    // remember keeps the code across recompositions; both typing and SmsCode results overwrite it.
    var code by remember { mutableStateOf("") }
    // Kept as a MutableState object rather than a delegated value, because CodeTextField receives
    // the state itself; nothing in this layout sets it.
    val isError = remember { mutableStateOf(false) }

    authViewModel.collectResult {
        when (it) {
            is AuthResult.ConfirmLoginPhone,
            is AuthResult.ConfirmLoginEmail -> {
                // go home and clear the back stack unless already there
                val route = getRoute(controller.currentDestination)
                val target = HomeScreen::class.qualifiedName
                // Falls back to an empty string when navGraphs has no entry for HomeScreen, so the
                // check then compares only against the exact home route.
                val graph = navGraphs[target] ?: ""
                Timber.d("navigatePop: $route -> $target")
                // For example, if the current route equals HomeScreen's qualified name, navigation
                // is skipped, so a repeated confirm result does not rebuild home.
                if (route != target && route != graph) {
                    navDirection = NavDirection.DEFAULT
                    controller.navigate(HomeScreen) {
                        popUpTo(0) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            }

            else -> {}
        }
    }

    // listen to new codes
    smsViewModel.collectResult {
        when (it) {
            is SmsResult.SmsCode -> {
                // Replaces whatever the user typed with the received code; nothing submits it
                // here, the user still presses the button.
                code = it.code
            }

            else -> {}
        }
    }

    Column(
        modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The prompt always shows the formatted phone, including for EMAIL_CONFIRM routes.
        Text(
            "SMS з кодом відправлено на номер\n" +
            "${args.phone.formatPhone()}. \n" +
            "Будь ласка, введіть код з SMS ",
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyle.body1,
            color = LocalTheme.current.textGrey
        )

        Spacer(Modifier.height(36.dp))

        // The same isError state is shared with the button below, which receives its current
        // value.
        CodeTextField(
            Modifier.padding(horizontal = 36.dp),
            code,
            { code = it },
            isError
        )

        Spacer(Modifier.height(36.dp))

        PrimaryButton(
            Modifier.fillMaxWidth(),
            {
                // Picks the confirm call by route type: PHONE_CONFIRM sends the phone with the
                // code, EMAIL_CONFIRM sends userId with the code.
                when (args.type) {
                    SmsConfirmScreen.Type.PHONE_CONFIRM -> authViewModel
                        .confirmLoginPhone(args.phone, code)
                    SmsConfirmScreen.Type.EMAIL_CONFIRM -> authViewModel
                        .confirmLoginEmail(args.userId, code)
                    else -> {}
                }
            },
            "Увійти",
            isError.value,
            loading.value
        )
    }
}

@PreviewScreen
@Composable
fun Preview_SmsConfirmScreen() {
    PreviewScreen {

    }
}
