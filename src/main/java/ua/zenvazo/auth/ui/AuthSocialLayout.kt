/*
 * Builds the social sign-in block of the auth screen: a caption set between two divider lines, and
 * a round Google button below it. AuthSocialLayout gets an AuthViewModel and passes a result
 * handler to collectResult. The button's click calls loginWithGoogle on that same view model. When
 * a Login result arrives, the handler navigates to HomeScreen unless the current route already
 * matches it. AuthSocialButton puts a vector icon inside CircleBox with a medium click vibration,
 * and two previews render each composable in PreviewLayout.
 */
package ua.zenvazo.auth.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.core.HomeScreen
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.core.LocalMainNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.CircleBox
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs

import timber.log.Timber

import ua.zenvazo.R
import ua.zenvazo.auth.AuthResult
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.modules.provideAuthViewModel
import ua.zenvazo.utils.collectResult

/**
 * The enabled flag and onClick pass straight to CircleBox, so disabling the button and its click
 * handling depend on CircleBox. The default onClick does nothing.
 */
@Composable
fun AuthSocialButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit = {},
    enabled: Boolean = true
) {
    CircleBox(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        vibroType = VibroType.MEDIUM_CLICK,
    ) {
        // FixedScale draws the icon at 1.5 times its own size whatever the circle's size, so the
        // icon is not fitted to the box. The null contentDescription gives the icon no
        // accessibility label.
        Image(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = null,
            contentScale = FixedScale(1.5f)
        )
    }
}

@Composable
fun AuthSocialLayout(modifier: Modifier = Modifier) {
    val navController = LocalMainNavigation.current

    val viewModel: AuthViewModel = provideAuthViewModel()

    // Only AuthResult.Login leads to navigation. Every other result is ignored by this handler.
    viewModel.collectResult {
        if (it is AuthResult.Login) {
            // The current route is checked against both the HomeScreen class name and the route of
            // its graph, because either can be the current destination when home is already shown.
            val route = getRoute(navController.currentDestination)
            val qualifiedName = HomeScreen::class.qualifiedName
            val graphRoute = navGraphs[qualifiedName] ?: ""
            Timber.d("navigateTo: $route -> $qualifiedName")
            // Skip navigation when already on the home screen or its graph
            if (route != qualifiedName && route != graphRoute) {
                // The shared navDirection is set before navigate is called, so it already holds
                // DEFAULT during this navigation.
                navDirection = NavDirection.DEFAULT
                navController.navigate(HomeScreen) {
                    // With launchSingleTop, a HomeScreen entry already on top of the back stack is
                    // reused and not stacked twice.
                    launchSingleTop = true
                }
            }
        }
    }

    Column(
        modifier = modifier
            .padding(vertical = 16.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The weights split the row width 0.25 / 0.5 / 0.25, so the caption takes the middle half
        // and each line takes a quarter.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            HorizontalLine(
                modifier = Modifier
                    .weight(0.25f)
                    .align(Alignment.CenterVertically)
            )

            Text(
                text = "Увійти за допомогою:",
                modifier = Modifier
                    .weight(0.5f)
                    .align(Alignment.CenterVertically),
                style = TextStyle.bodySmall,
                color = LocalTheme.current.textGrey,
                textAlign = TextAlign.Center,
            )

            HorizontalLine(
                modifier = Modifier
                    .weight(0.25f)
                    .align(Alignment.CenterVertically)
            )
        }

        Row(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The circle is one sixth of the screen width, for example 360 dp wide gives a 60 dp
            // button.
            AuthSocialButton(
                modifier = Modifier.size(LocalConfiguration.current.screenWidthDp.dp / 6),
                iconRes = R.drawable.ic_google,
                onClick = { viewModel.loginWithGoogle() }
            )
        }
    }
}

@Composable
@PreviewLayout
fun Preview_AuthSocialButton() {
    PreviewLayout {
        // Only iconRes is given, so the preview shows the enabled button with the no-op click.
        AuthSocialButton(
            iconRes = R.drawable.ic_google
        )
    }
}

@Composable
@PreviewLayout
fun Preview_AuthSocialLayout() {
    PreviewLayout {
        // This preview calls the real AuthSocialLayout, so it also runs provideAuthViewModel and
        // collectResult.
        AuthSocialLayout(
            modifier = Modifier.fillMaxWidth()
        )
    }
}
