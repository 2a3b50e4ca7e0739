/*
 * Shows the screen telling the user that an activation letter went to the given address, with a
 * button back to login. The data class carries the email into the composable of the same name.
 * That composable centres EmailConfirmLayout between two equal flexible spacers and puts the
 * support phone block at the bottom. The login button reads the current destination from
 * LocalAuthNavigation, so the layout must be composed under a provider of that local.
 */
package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalAuthNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.getRoute
import timber.log.Timber
import ua.zenvazo.R

/**
 * Carries the address into the screen; the layout prints it verbatim inside the confirmation
 * message.
 */
@Serializable
public data class EmailConfirmScreen(val email: String)

@Composable
fun EmailConfirmScreen(args: EmailConfirmScreen, modifier: Modifier = Modifier) {
    Column(modifier) {
        // The two weight(1f) spacers split the leftover height equally, so the confirmation block
        // sits midway between the top and the support phone block.
        Spacer(Modifier.weight(1f))
        EmailConfirmLayout(email = args.email)
        Spacer(Modifier.weight(1f))
        TechSupportPhoneLayout()
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
fun EmailConfirmLayout(
    modifier: Modifier = Modifier,
    email: String,
) {
    val navigator = LocalAuthNavigation.current
    val configuration = LocalConfiguration.current
    // Image size follows the screen: 60% of the width and a ninth of the height. For example, a
    // 360×720 dp screen gives a 216 dp by 80 dp image.
    val screenWidth = configuration.screenWidthDp.dp
    val screenHeight = configuration.screenHeightDp.dp

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Підтвердження E-mail",
            color = LocalTheme.current.text,
            style = TextStyle.header1
        )
        Spacer(Modifier.height(36.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_confirm_email),
            contentDescription = null,
            modifier = Modifier
                .width(screenWidth * 0.6f)
                .height(screenHeight / 9)
        )
        Spacer(Modifier.height(36.dp))
        Text(
            text = "На вашу електронну пошту $email\nнаправлено лист з активацією акаунту.\nПеревірте, будь ласка, вашу пошту та папку “Спам”",
            color = LocalTheme.current.text,
            style = TextStyle.body1,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(36.dp))
        PrimaryButton(
            Modifier.fillMaxWidth(),
            {
                // Navigation is skipped when the current route already equals LoginScreen's
                // qualified name or the graph route navGraphs lists for it, so repeated taps do
                // not push login again.
                val route = getRoute(navigator.currentDestination)
                val qualifiedName = LoginScreen::class.qualifiedName
                val graphRoute = navGraphs[qualifiedName] ?: ""
                Timber.d("navigatePop: $route -> $qualifiedName")
                // Skip navigation when the login screen is already shown
                if (route != qualifiedName && route != graphRoute) {
                    navDirection = NavDirection.DEFAULT
                    navigator.navigate(LoginScreen) {
                        // Pops everything off the back stack, the start entry included, so Back
                        // from login cannot return here; these are the same options
                        // AuthGraphPopToStart holds.
                        popUpTo(0) { inclusive = true }
                        launchSingleTop = true
                    }
                }
            },
            "Увійти"
        )
    }
}

//region Previews
@PreviewScreen
@Composable
fun Preview_EmailConfirmScreen() {
    PreviewScreen { EmailConfirmScreen(EmailConfirmScreen("test@example.com")) }
}

@PreviewLayout
@Composable
fun Preview_EmailConfirmLayout() {
    PreviewLayout {
        EmailConfirmLayout(email = "test@example.com")
    }
}
//endregion
