package ua.zenvazo.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.CodeTextField
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.formatPhone
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import timber.log.Timber
import ua.zenvazo.auth.ui.TechSupportPhoneLayout
import ua.zenvazo.modules.provideSmsViewModel
import ua.zenvazo.sms.SmsResult
import ua.zenvazo.utils.collectResult

@Composable
fun UserConfirmScreen(args: UserConfirmScreen, userViewModel: UserViewModel) {
    val navController = LocalHomeNavigation.current

    val smsViewModel = provideSmsViewModel()
    // The button shows loading while the view model reports a request in progress.
    val loading = userViewModel.loading.collectAsStateWithLifecycle()

    var code by remember { mutableStateOf("") }
    // This is passed as a state object rather than a delegate so CodeTextField can write the
    // validity that enables the button.
    val codeValid = remember { mutableStateOf(false) }

    // A code from an SMS result replaces whatever the user has typed so far.
    smsViewModel.collectResult(
        onCollect = {
            when (it) {
                is SmsResult.SmsCode -> code = it.code
                else -> {}
            }
        })

    userViewModel.collectResult(
        onCollect = {
            when (it) {
                is UserResult.ConfirmUser -> {
                    val route = getRoute(navController.currentDestination)
                    val graphName = UserGraph::class.qualifiedName
                    // The current route may match either the graph's qualified class name or the
                    // route registered for it in navGraphs, so both are checked.
                    val graphRoute = navGraphs[graphName] ?: ""
                    Timber.d("navigatePop: $route -> $graphName")
                    // Navigate only when the user graph is not already the current destination
                    if (route != graphName && route != graphRoute) {
                        // The direction is set before navigate so that this transition uses the
                        // default direction.
                        navDirection = NavDirection.DEFAULT
                        navController.navigate(UserGraph) {
                            // Clearing the whole back stack, this entry included, keeps Back from
                            // returning to the confirmation screen once the user graph opens.
                            popUpTo(0) { inclusive = true }
                        }
                    }
                }
                is UserResult.ConfirmByPhone -> {
                    val route = getRoute(navController.currentDestination)
                    val graphName = UserGraph::class.qualifiedName
                    val graphRoute = navGraphs[graphName] ?: ""
                    Timber.d("navigatePop: $route -> $graphName")
                    // Navigate only when the user graph is not already the current destination
                    if (route != graphName && route != graphRoute) {
                        navDirection = NavDirection.DEFAULT
                        navController.navigate(UserGraph) {
                            popUpTo(0) { inclusive = true }
                        }
                    }
                }
                else -> {}
            }
        })

    // Every type other than BY_EMAIL, including BY_PHONE, gets the SMS wording with the formatted
    // phone.
    val message = when (args.type) {
        UserConfirmType.BY_EMAIL -> "Лист з кодом підтвердження було надіслано \n" +
                "на e-mail ${args.email}" + ".\n" + "Будь ласка, введіть код з листа"
        else -> "SMS з кодом відправлено на номер\n${args.phone.formatPhone()}" + ". \n" +
                "Будь ласка, введіть код з SMS"
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenTitle(title = "Підтвердження номеру телефону", padding = PaddingValues())
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = message,
            style = TextStyle.body2,
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        CodeTextField(
            modifier = Modifier.padding(horizontal = 32.dp),
            code = code,
            onCodeChanged = { code = it },
            validated = codeValid
        )
        Spacer(modifier = Modifier.height(32.dp))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                when (args.type) {
                    UserConfirmType.BY_PHONE -> {
                        userViewModel.confirmByPhone(code)
                    }
                    UserConfirmType.BY_EMAIL -> userViewModel.confirmUser(code)
                }
            },
            text = "Підтвердити",
            enabled = codeValid.value,
            loading = loading.value
        )
        // The weighted spacer takes the leftover height and pushes the support phone to the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))
        TechSupportPhoneLayout()
        Spacer(modifier = Modifier.height(32.dp))
    }
}
