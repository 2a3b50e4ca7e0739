/*
 * Shows the success screen after registration is confirmed: a picture, a heading, a message and a
 * button that leads to the login screen. The NavHostController comes from LocalAuthNavigation. On
 * each tap, the button compares the current route with LoginScreen's qualified name and with the
 * graph route that navGraphs holds for that name. If neither matches, it sets the shared
 * navDirection to DEFAULT and then navigates to LoginScreen as single-top.
 */
package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.core.LocalAuthNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.R
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber

/**
 * Serializable object with no fields. It has the same shape as LoginScreen, which is passed
 * straight to navigate as a route.
 */
@Serializable
data object RegisterConfirmScreen

@Composable
fun RegisterConfirmScreen() {
    // Taken from the composition local, so this screen must be composed where LocalAuthNavigation
    // is provided.
    val navController: NavHostController = LocalAuthNavigation.current
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This weighted spacer and the one below the button share the free height equally. That
        // keeps the image, text and button block centred, with the support layout pinned near the
        // bottom.
        Spacer(Modifier.weight(1f))

        // The contentDescription is null, so accessibility services treat the picture as
        // decorative.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_cat_winner),
            contentDescription = null,
        )

        Spacer(modifier = Modifier.height(32.dp))

        Header1(
            text = "Готово!"
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = "Реєстрацію підтверджено. Тепер Ви можете здійснити вхід до Вашого Кабінету!",
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center,
            style = TextStyle.body1,
        )

        Spacer(modifier = Modifier.height(32.dp))

        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                val route = getRoute(navController.currentDestination)
                val qualifiedName = LoginScreen::class.qualifiedName
                val graphRoute = navGraphs[qualifiedName] ?: ""
                Timber.d("navigateTo: $route -> $qualifiedName")
                // Navigate only when the login screen is not already the current destination
                if (route != qualifiedName && route != graphRoute) {
                    // Assigned before navigate is called, so the value is already DEFAULT when the
                    // transition to LoginScreen starts.
                    navDirection = NavDirection.DEFAULT
                    navController.navigate(LoginScreen) {
                        // A second guard alongside the route check: if LoginScreen is already the
                        // top entry, it is reused rather than pushed again.
                        launchSingleTop = true
                    }
                }
            },
            text = "Продовжити",
        )

        Spacer(Modifier.weight(1f))

        TechSupportPhoneLayout()

        // A fixed gap so the support layout does not touch the bottom edge.
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Design-time preview that renders the screen inside the PreviewScreen wrapper.
 */
@PreviewScreen
@Composable
fun Preview_RegisterConfirmScreen() {
    PreviewScreen {
        RegisterConfirmScreen()
    }
}
