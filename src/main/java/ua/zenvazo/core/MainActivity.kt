/*
 * Hosts the app's navigation by handing BaseActivity.init a link navigator, the splash start
 * destination, a view model factory callback, three fade-animated routes and a dialog layer. The
 * three lateinit view models are assigned only inside provideViewModels, and the route, dialog,
 * focus and link callbacks all read them, so those callbacks must run after that assignment. The
 * two dialog flags are the state shared between this activity and the dialogs. Registration deep
 * links are intercepted before the base class sees them, and AppMode state is carried through the
 * saved instance Bundle.
 */
package ua.zenvazo.core

import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.norrovo.app.shared.core.AuthScreen
import com.norrovo.app.shared.core.BaseActivity
import com.norrovo.app.shared.core.HomeScreen
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.fadeIn
import com.norrovo.app.shared.utils.fadeOut
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.auth.ui.AuthScreen as UNLAuthScreen
import ua.zenvazo.blitz.BlitzViewModel
import ua.zenvazo.confirm_register.ConfirmRegister
import ua.zenvazo.confirm_register.ConfirmRegisterViewModel
import ua.zenvazo.home.HomeScreen as UNLHomeScreen
import ua.zenvazo.link.AppLinkNavigator
import ua.zenvazo.modules.provideAuthViewModel
import ua.zenvazo.modules.provideBlitzViewModel
import ua.zenvazo.modules.provideCombinationPreferences
import ua.zenvazo.modules.provideConfirmRegisterViewModel
import ua.zenvazo.splash.SplashScreen
import ua.zenvazo.ui.AuthorizeDialog
import ua.zenvazo.ui.LogoutDialog
import ua.zenvazo.utils.collectResult

class MainActivity : BaseActivity() {

    /**
     * These MutableState objects are passed to AuthorizeDialog and LogoutDialog themselves, so any
     * code holding the activity can write to them and the dialogs observe the change on
     * recomposition.
     */
    val showAuthorizeDialog = mutableStateOf(false)
    val showLogoutDialog = mutableStateOf(false)

    /**
     * Assigned in the provideViewModels callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var authViewModel: AuthViewModel
    lateinit var blitzViewModel: BlitzViewModel
    private lateinit var confirmRegisterViewModel: ConfirmRegisterViewModel

    /**
     * Delegates to authViewModel and discards any result, so it has the same precondition as the
     * lateinit field.
     */
    fun isAuthorized() {
        authViewModel.isAuthorized()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(
            linkNavigatorType = AppLinkNavigator(),
            startDestination = SplashScreen,
            provideViewModels = {
                authViewModel = provideAuthViewModel()
                blitzViewModel = provideBlitzViewModel()
                confirmRegisterViewModel = provideConfirmRegisterViewModel()
            },
            onFocused = { blitzViewModel.refresh() },
            routes = {
                composable<SplashScreen>(
                    enterTransition = { fadeIn() },
                    exitTransition = { fadeOut() },
                    popEnterTransition = { fadeIn() },
                    popExitTransition = { fadeOut() },
                ) {
                    SplashScreen(authViewModel = authViewModel)
                }
                composable<HomeScreen>(
                    enterTransition = { fadeIn() },
                    exitTransition = { fadeOut() },
                    popEnterTransition = { fadeIn() },
                    popExitTransition = { fadeOut() },
                ) {
                    UNLHomeScreen(
                        mainUiState = mainUiState,
                        authViewModel = authViewModel,
                        linkViewModel = linkViewModel,
                        settingsViewModel = settingsViewModel,
                        bannerViewModel = bannerViewModel,
                        lotteryViewModel = lotteryViewModel,
                        blitzViewModel = blitzViewModel,
                        newsViewModel = newsViewModel,
                    )
                }
                composable<AuthScreen>(
                    enterTransition = { fadeIn() },
                    exitTransition = { fadeOut() },
                    popEnterTransition = { fadeIn() },
                    popExitTransition = { fadeOut() },
                ) { backStackEntry ->
                    LaunchedEffect(Unit) {
                        // Keyed on Unit, so stored combinations are cleared once each time the
                        // auth route enters composition, not on every recomposition.
                        provideCombinationPreferences(this@MainActivity).removeAllCombinations()
                    }
                    // Decodes the typed AuthScreen arguments that were serialized into the back
                    // stack entry's route.
                    val screen = backStackEntry.toRoute<AuthScreen>()

                    UNLAuthScreen(
                        args = screen,
                        authViewModel = authViewModel,
                        linkViewModel = linkViewModel,
                    )
                }
            },
            dialogs = { navController ->
                confirmRegisterViewModel.collectResult {
                    // Only a Confirm result raises the link flag; every other result is ignored
                    // here.
                    if (it == ConfirmRegister.Confirm) {
                        linkViewModel.authRegisterConfirmed.value = true
                    }
                }
                AuthorizeDialog(
                    show = showAuthorizeDialog,
                    onAuthorize = {
                        AppMode.removeGuest()
                        val screen = AuthScreen(AuthScreen.Route.LOGIN)
                        val direction = NavDirection.DEFAULT
                        val route = getRoute(navController.currentDestination)
                        val qualifiedName = AuthScreen::class.qualifiedName
                        val graphRoute = navGraphs[qualifiedName] ?: ""
                        Timber.d("navigatePop: $route -> $qualifiedName")
                        // Only navigate when the auth screen or its graph is not already current
                        if (route != qualifiedName && route != graphRoute) {
                            // navDirection is assigned before navigate is called, so the new value
                            // is already set when the navigation runs.
                            navDirection = direction
                            navController.navigate(screen) {
                                // Clearing the whole back stack leaves login as the only
                                // destination, and launchSingleTop keeps a second copy of it from
                                // being pushed.
                                popUpTo(0) { inclusive = true }
                                launchSingleTop = true
                            }
                        }
                    },
                )
                LogoutDialog(
                    show = showLogoutDialog,
                    onLogout = {
                        authViewModel.logout()
                    },
                )
            },
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // AppMode is written after super, into the same Bundle that onRestoreInstanceState later
        // reads it back from.
        AppMode.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        AppMode.restoreState(savedInstanceState)
    }

    override fun onParseLinkSuccess(link: String) {
        // The test matches only when datatype=registration comes right after the "?". For example,
        // a link ending in ?datatype=registration&login=a&check_hash=b calls confirm("a", "b"). If
        // either parameter is missing, the link is dropped and never reaches super. All other
        // links go to the base handling.
        if (link.contains("?datatype=registration")) {
            val uri = Uri.parse(link)
            val username = uri.getQueryParameter("login")
            val token = uri.getQueryParameter("check_hash")
            if (username != null && token != null) {
                confirmRegisterViewModel.confirm(username, token)
            }
        } else {
            super.onParseLinkSuccess(link)
        }
    }
}
