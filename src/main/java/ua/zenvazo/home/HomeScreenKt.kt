/*
 * Builds the signed-in home screen: it obtains the screen's view models, collects user, balance,
 * shop and link state, and passes them all to HomeScreenBlurContent, which renders the blurred
 * main content. A few effects start the data: one registers respondViewModel as a navigation
 * listener and refreshes five view models, and a disposal effect removes that listener. Other
 * effects reopen the drawer when the configuration changes, show the update dialog for an outdated
 * install, and turn incoming home links into inner navigation. The back-press lambda picks exactly
 * one action from a fixed chain of handlers.
 */
package ua.zenvazo.home

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.norrovo.app.shared.core.AppVersion
import com.norrovo.app.shared.core.LocalMainNavigation
import com.norrovo.app.shared.core.MainUiState
import com.norrovo.app.shared.home.BottomBar
import com.norrovo.app.shared.home.HomeAnimation
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.modules.provideHomeViewModel
import com.norrovo.app.shared.settings.SettingsViewModel
import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.news.NewsViewModel
import com.norrovo.app.shared.ui.Blur
import com.norrovo.app.shared.ui.UpdateAppDialog
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.LoadingBox
import com.norrovo.app.shared.utils.findActivity
import com.norrovo.app.shared.utils.getVersionName
import com.norrovo.app.shared.utils.gesturesDisabled
import kotlinx.coroutines.launch
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.blitz.BlitzViewModel
import ua.zenvazo.core.AppMode
import ua.zenvazo.modules.provideBuyOneClickViewModel
import ua.zenvazo.modules.provideCombinationViewModel
import ua.zenvazo.modules.provideFavoriteViewModel
import ua.zenvazo.modules.provideMessagesViewModel
import ua.zenvazo.modules.providePayViewModel
import ua.zenvazo.modules.provideShopViewModel
import ua.zenvazo.modules.provideTicketViewModel
import ua.zenvazo.modules.provideUserViewModel
import ua.zenvazo.utils.collectResult

@Composable
fun HomeScreen(
    mainUiState: MainUiState,
    authViewModel: AuthViewModel,
    linkViewModel: LinkViewModel,
    settingsViewModel: SettingsViewModel,
    bannerViewModel: BannerViewModel,
    lotteryViewModel: LotteryViewModel,
    blitzViewModel: BlitzViewModel,
    newsViewModel: NewsViewModel
) {
    val context = LocalContext.current
    val mainNavController = LocalMainNavigation.current
    val navController = rememberNavController()
    val respondViewModel = provideHomeViewModel()
    val userViewModel = provideUserViewModel()
    val messagesViewModel = provideMessagesViewModel()
    // The pay view model is built around respondViewModel, so both share the home screen's
    // response state.
    val payViewModel = providePayViewModel(respondViewModel)
    val buyOneClickViewModel = provideBuyOneClickViewModel()
    val shopViewModel = provideShopViewModel()
    val combinationViewModel = provideCombinationViewModel()
    val favoriteViewModel = provideFavoriteViewModel()
    val ticketViewModel = provideTicketViewModel()
    // The State object itself is kept as well as the delegated value, because the content receives
    // userState and reads it there.
    val userState = userViewModel.user.collectAsStateWithLifecycle()
    val user by userState
    val balance = payViewModel.balance.collectAsStateWithLifecycle()
    val shopTicketCount = shopViewModel.shopTicketCount.collectAsStateWithLifecycle()
    val homeLinkState by linkViewModel.homeLinkState.collectAsStateWithLifecycle()
    // These writes run on every recomposition, so the pay view model's user fields always match
    // the latest collected user, including right after a refresh.
    payViewModel.userId.value = user.id
    payViewModel.name.value = user.name
    payViewModel.surname.value = user.surname
    payViewModel.email.value = user.email
    payViewModel.cardStatus.value = user.cardStatus
    val coroutineScope = rememberCoroutineScope()
    // Without a key, remember holds respondViewModel's own state object, so reads, writes and the
    // downstream bottomBarItemState all share one value.
    val bottomBarItemState = remember { respondViewModel.bottomBar }
    var bottomBarItem by bottomBarItemState
    // The background starts as Gradients.blue1, and the content may replace it through
    // gradientItem.
    val gradientItem = remember { mutableStateOf(Gradients.blue1) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // showLoading is backed by respondViewModel.showBlur and onLoading by
    // respondViewModel.showLoading; the blur and loading logic below use these names as they
    // stand.
    val showLoading by remember { respondViewModel.showBlur }
    val blurItem by remember { respondViewModel.blurItem }
    val onLoading by remember { respondViewModel.showLoading }
    val biometricAnimationItem by remember { respondViewModel.homeAnimation }
    val showHomeAnimation = remember { respondViewModel.showHomeAnimation }
    val keyboardFactor = remember { respondViewModel.slideWithKeyboardFactor }
    val doubleClickTrigger = remember { mutableStateOf(false) }
    val appState = settingsViewModel.latestApp.collectAsStateWithLifecycle()
    // The key on appState.value rebuilds the comparison whenever the latest-app info changes. When
    // that info is null, both sides come from the installed version name.
    val isLatestAppVersionState = remember(appState.value) {
        derivedStateOf {
            AppVersion(context.getVersionName()) >= AppVersion(appState.value?.version ?: context.getVersionName())
        }
    }
    val isLatestAppVersion by isLatestAppVersionState
    // settingsCounter is 1 while the install is outdated and 0 otherwise, and is handed to the
    // content.
    val settingsCounter = remember(isLatestAppVersion) {
        derivedStateOf {
            if (!isLatestAppVersion) 1 else 0
        }
    }
    val showUpdateAppDialog = remember { mutableStateOf(false) }
    // Bar items other than None and System reserve 64.dp for the bottom bar; those two reserve
    // none.
    val bottomBar = remember(bottomBarItem) {
        derivedStateOf {
            if (bottomBarItem != BottomBar.None && bottomBarItem != BottomBar.System) {
                64.dp
            } else {
                0.dp
            }
        }
    }
    // Any one of the three flags gives 8.dp of blur. For example, onLoading true with the other
    // two false still gives 8.dp.
    val blur = if (!onLoading && !showLoading && !showHomeAnimation.value) 0.dp else 8.dp
    // While the home animation runs or loading is active, gestures on the blurred content are
    // disabled.
    val isAnimated = showHomeAnimation.value || onLoading
    authViewModel.collectResult { }
    // The Unit key runs this once per entry into composition. It attaches the listener before the
    // refreshes start.
    LaunchedEffect(key1 = Unit) {
        navController.addOnDestinationChangedListener(respondViewModel)
        userViewModel.refresh()
        messagesViewModel.refresh()
        payViewModel.refresh()
        shopViewModel.refresh()
        ticketViewModel.refresh()
    }
    // This pairs with the listener added above, so respondViewModel is not left attached to a nav
    // controller that has left composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            navController.removeOnDestinationChangedListener(respondViewModel)
        }
    }
    val configuration = LocalConfiguration.current
    // This runs on first composition and again for each new configuration object, opening the
    // drawer each time. The launch goes to the remembered scope, so restarting the effect does not
    // cancel an open that is already running.
    LaunchedEffect(key1 = configuration) {
        coroutineScope.launch {
            drawerState.open()
        }
    }
    // This only ever sets the flag to true; closing is left to the dialog, which holds the same
    // state.
    LaunchedEffect(key1 = isLatestAppVersion) {
        if (!isLatestAppVersion) {
            showUpdateAppDialog.value = true
        }
    }
    LaunchedEffect(key1 = homeLinkState) {
        // The drawer closes only for a non-empty link state, but navigateFromHome is called on
        // every change, including the first composition.
        if (homeLinkState.isNotEmpty()) coroutineScope.launch { drawerState.close() }
        linkViewModel.navigateFromHome(context, navController)
    }
    // Back handling order: pay handler, balance handler, inner navigation, then the drawer.
    val onBackPressed: (Context) -> Unit = {
        respondViewModel.toggleCheckMode(false)
        if (respondViewModel.onPayBackPressed != null) {
            // Every back press first calls toggleCheckMode(false). After that, a registered pay
            // handler wins over everything else; the handlers use the context captured from
            // composition.
            respondViewModel.onPayBackPressed?.invoke(context)
        } else if (respondViewModel.onBalanceBackPressed != null) {
            respondViewModel.onBalanceBackPressed?.invoke(context)
        } else if (navController.popBackStack()) {
            // popBackStack returns true only when an inner entry was popped; in that case the
            // drawer is reopened over the new destination.
            coroutineScope.launch {
                drawerState.open()
            }
        } else if (drawerState.isOpen) {
            // The drawer is open and there is nothing left to pop, so a guest leaves through the
            // main navigation while a signed-in user's task is sent to the background.
            if (AppMode.isGuest()) {
                mainNavController.popBackStack()
            } else {
                context.findActivity().moveTaskToBack(true)
            }
        } else {
            // The drawer is closed and the inner stack is empty, so More is selected and the
            // drawer opens.
            respondViewModel.updateBottomBar(BottomBar.More)
            coroutineScope.launch {
                drawerState.open()
            }
        }
    }
    // Padding for the navigation-bar insets keeps every child above the system bar.
    LoadingBox(
        modifier = Modifier
            .fillMaxSize()
            .padding(WindowInsets.navigationBars.asPaddingValues()),
        loading = onLoading
    ) {
        // The blur, gradient and gesture lock apply only to the content inside Blur, not to the
        // animation or the dialog below it.
        Blur(
            modifier = Modifier
                .fillMaxSize()
                .gradientLinear(gradientItem.value)
                .gesturesDisabled(isAnimated),
            blur = blur,
            blurItem = blurItem,
            blurredContent = {
                with(HomeScreenBlurContent(drawerState, userViewModel, navController, messagesViewModel, balance, settingsCounter, coroutineScope, keyboardFactor, respondViewModel, gradientItem, onBackPressed, isAnimated, bottomBar, authViewModel, payViewModel, shopViewModel, linkViewModel, bannerViewModel, lotteryViewModel, buyOneClickViewModel, blitzViewModel, newsViewModel, doubleClickTrigger, ticketViewModel, settingsViewModel, combinationViewModel, userState, isLatestAppVersionState, context, favoriteViewModel, mainUiState, bottomBarItemState, shopTicketCount)) { Content() }
            }
        )
        // The animation sits outside the blurred content, so it stays sharp while the blur is
        // shown. It shares the same showHomeAnimation state that drives the blur.
        HomeAnimation(
            modifier = Modifier.align(Alignment.Center),
            show = showHomeAnimation,
            homeAnimation = biometricAnimationItem
        )
        // A missing latest version becomes an empty string. Choosing update closes the drawer.
        UpdateAppDialog(show = showUpdateAppDialog, latestAppVersion = appState.value?.version.orEmpty(), navigation = navController, onUpdate = { coroutineScope.launch { drawerState.close() } })
    }
}
