/*
 * Builds the sign-in flow's screen. AuthScreen creates its own nested NavHostController and
 * registers the AuthViewModel to hear about destination changes. It also turns LinkViewModel state
 * into navigation. AuthLayout wraps the nested NavigationHost and reads the title, bar mode and
 * fullscreen flag held by the AuthViewModel. From these it shows either the bare content or a
 * gradient column with AuthBar, an optional header and a rounded scrolling card. One back handler,
 * defined in AuthScreen, is handed to both the bar and the host, so the on-screen back button and
 * the host's back handling follow the same rules.
 */
package ua.zenvazo.auth.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.norrovo.app.shared.core.AuthScreen
import com.norrovo.app.shared.core.LocalAuthNavigation
import com.norrovo.app.shared.core.LocalMainNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.HomeScreen
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.ui.BackButton
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.SmallPrimaryButton
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.utils.NavigationHost
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navigatePop
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.onBackPressedDefault
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.core.AppMode

@Composable
fun AuthLayout(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    authViewModel: AuthViewModel,
    onBackPressed: (Context) -> Unit,
    content: @Composable (Modifier) -> Unit,
) {
    // Keyed on authViewModel, these calls cache the state holders themselves, not their current
    // values. Each later read of .value is what makes the layout recompose when the view model
    // changes it.
    val title = remember(authViewModel) { authViewModel.title }
    val authBar = remember(authViewModel) { authViewModel.authBar }
    val fullscreen = remember(authViewModel) { authViewModel.fullscreen }

    // In fullscreen mode the content gets only fillMaxSize. There is no bar, title, padding,
    // scrolling or card background.
    if (fullscreen.value) {
        content(Modifier.fillMaxSize())
    } else {
        Column(
            modifier
                .gradientLinear(Gradients.blue1)
                .fillMaxSize()
                .padding(top = 36.dp)
                .padding(horizontal = 12.dp),
            Arrangement.Top,
            Alignment.Start
        ) {
            AuthBar(navController = navController, authBar = authBar, onBackPressed = onBackPressed)

            // An empty title string leaves out the header and its 16dp top gap.
            if (title.value.isNotEmpty()) {
                Text(
                    title.value,
                    Modifier.padding(top = 16.dp),
                    color = Colors.text,
                    style = TextStyle.header1
                )
            }

            // Order matters here. The padding comes after verticalScroll, so the 16dp top and 36dp
            // bottom gaps scroll with the card. The background and clip share the same 24dp shape,
            // and the horizontal padding applied last insets the content inside the card.
            content(
                Modifier.fillMaxHeight().verticalScroll(rememberScrollState())
                    .padding(top = 16.dp)
                    .padding(bottom = 36.dp)
                    .background(LocalTheme.current.background, RoundedCornerShape(24.dp))
                    .clip(RoundedCornerShape(24.dp))
                    .padding(horizontal = 12.dp)
            )
        }
    }
}

@Composable
fun AuthScreen(
    args: AuthScreen = AuthScreen(),
    authViewModel: AuthViewModel,
    linkViewModel: LinkViewModel
) {
    val context = LocalContext.current
    val navController = rememberNavController()
    // On RegisterScreen, back pops the nested stack. If nothing can be popped, for example when
    // register was the start destination, it goes to LoginScreen instead of leaving the flow.
    // Every other destination uses the shared default handler.
    val onBackPressed: (Context) -> Unit = {
        val currentDestination = navController.currentDestination
        if (getRoute(currentDestination) == RegisterScreen::class.qualifiedName) {
            if (!navController.popBackStack()) {
                navController.navigatePop(LoginScreen)
            }
        } else {
            onBackPressedDefault(it, navController)
        }
    }
    val linkState by linkViewModel.authLinkState.collectAsStateWithLifecycle()
    val registerConfirmed by linkViewModel.authRegisterConfirmed.collectAsStateWithLifecycle()

    // Keyed on Unit, the listener is added once per entry into composition. The DisposableEffect
    // below removes it from the same remembered controller when AuthScreen leaves composition.
    LaunchedEffect(Unit) { navController.addOnDestinationChangedListener(authViewModel) }
    DisposableEffect(Unit) {
        onDispose {
            navController.removeOnDestinationChangedListener(authViewModel)
        }
    }

    // This runs on first composition and again whenever linkState changes. LinkViewModel receives
    // the nested controller, so any navigation it does happens inside the auth graph.
    LaunchedEffect(linkState) { linkViewModel.navigateFromAuth(context, navController) }
    // This relaunches when the flag changes, but only true leads to navigation. A change back to
    // false does nothing.
    LaunchedEffect(registerConfirmed) {
        if (registerConfirmed) {
            navController.navigateTo(RegisterConfirmScreen)
        }
    }

    // Every destination renders inside AuthLayout. That way the bar, title and card styling follow
    // whatever the AuthViewModel holds for the current route.
    return AuthLayout(navController = navController, authViewModel = authViewModel, onBackPressed = onBackPressed) { modifier ->
        NavigationHost(
            modifier = modifier,
            navigation = LocalAuthNavigation,
            startDestination = when (args.route) {
                // The start destination comes from args.route. The default AuthScreen() argument
                // decides which screen a caller without arguments starts on.
                AuthScreen.Route.INTRO -> IntroScreen
                AuthScreen.Route.LOGIN -> LoginScreen
                AuthScreen.Route.REGISTER -> RegisterScreen
            },
            navController = navController,
            onBackPressed = onBackPressed,
            builder = AuthScreenNavGraph(authViewModel),
        )
    }
}

@Composable
fun AuthBar(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    authBar: MutableState<AuthBar>,
    onBackPressed: (Context) -> Unit
) {
    val mainNavigation = LocalMainNavigation.current

    // The bar is chosen only from authBar.value. NONE draws nothing, so the title or content moves
    // up to the top padding.
    when (authBar.value) {
        AuthBar.NONE -> {}
        AuthBar.INTRO -> {
            // The intro bar shows a fixed 127x40dp logo, scaled to fill its width and aligned to
            // the start, with a primary skip button at the far end.
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                // Logo
                Image(
                    imageVector = ImageVector.vectorResource(LocalTheme.current.logoRes),
                    contentDescription = null,
                    Modifier.width(127.dp).height(40.dp),
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.FillWidth
                )

                // The weighted spacer takes all free width, which pushes the skip button to the
                // trailing edge.
                Spacer(Modifier.weight(1f))

                SmallPrimaryButton(
                    text = "Пропустити",
                    onClick = { AppMode.setGuest(); mainNavigation.navigateTo(HomeScreen) },
                )
            }
        }
        else -> {
            Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // BACK and SKIP_BACK show the back button, which uses the same handler as the
                // host.
                if (authBar.value == AuthBar.BACK || authBar.value == AuthBar.SKIP_BACK)
                    BackButton(navController = navController, onBackPressed = onBackPressed)

                Spacer(Modifier.weight(1f))

                // SKIP and SKIP_BACK show the text-style skip. The spacer keeps it at the trailing
                // edge even when there is no back button.
                if (authBar.value == AuthBar.SKIP || authBar.value == AuthBar.SKIP_BACK)
                    TextButton(
                        text = "Пропустити",
                        style = TextStyle.body1,
                        defaultColor = Colors.text,
                        pressedColor = Colors.text,
                        disabledColor = LocalTheme.current.textGrey,
                        onClick = { AppMode.setGuest(); mainNavigation.navigateTo(HomeScreen) }
                    )
            }
        }
    }
}

@PreviewScreen
@Composable
fun Preview_AuthScreen() {
    // Preview with default args. Both view models are obtained through viewModel() from the
    // preview's owner.
    PreviewScreen { AuthScreen(authViewModel = viewModel(), linkViewModel = viewModel()) }
}
