/*
 * Shows a blitz game in a web view inside the home screen, using a per-game BlitzWebViewModel that
 * publishes the URL and game mode as flows. If the route arguments carry no title, a loading
 * screen shows until the view model's FindGame result sets the title, the orientation and a done
 * flag. After that, the home bar gets a back button, the title and, in demo mode, a button that
 * switches to money play. Entering the screen hides the system bars, and leaving it restores
 * portrait, shows the bars and, in money mode, refreshes the balance.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameMode
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.core.ScreenOrientation
import kotlinx.serialization.Serializable
import android.graphics.Bitmap
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.kevinnzou.web.AccompanistWebViewClient
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.BackButton
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.LoadingScreen
import com.norrovo.app.shared.ui.SmallPrimaryButton
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.getScreenOrientation
import com.norrovo.app.shared.utils.hideSystemBars
import com.norrovo.app.shared.utils.setScreenOrientation
import com.norrovo.app.shared.utils.showSystemBars
import com.norrovo.app.shared.utils.startsWith
import com.norrovo.app.shared.web.BaseWebView
import timber.log.Timber
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.core.AppMode
import ua.zenvazo.modules.provideBlitzWebViewModel
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.utils.collectResult
import ua.zenvazo.utils.showAuthorizeDialog

/**
 * Route arguments for this screen, serializable so they can travel through navigation; only gameId
 * and gameMode are required, and an empty gameTitle makes the screen look the game up.
 */
@Serializable
data class BlitzWebScreen(
    val gameId: Long,
    val gameMode: BlitzGameMode,
    val gameType: BlitzGameType = BlitzGameType.UNKNOWN,
    val gameOrientation: ScreenOrientation = ScreenOrientation.ALL,
    val gameTitle: String = ""
)

/**
 * Lays out the game screen and wires the view model's result, lifecycle effects and web view
 * client together; the effects with key Unit run once per entry into composition.
 */
@Composable
fun BlitzWebScreen(
    modifier: Modifier = Modifier,
    args: BlitzWebScreen,
    blitzToken: BlitzToken,
    homeViewModel: HomeViewModel,
    authViewModel: AuthViewModel,
    payViewModel: PayViewModel
) {
    val context = LocalContext.current
    val navController = LocalHomeNavigation.current

    val gameType = args.gameType
    val gameId = args.gameId

    val viewModel = provideBlitzWebViewModel(
        gameId = gameId,
        blitzToken = blitzToken,
        blitzGameMode = args.gameMode
    )
    val url by viewModel.url.collectAsStateWithLifecycle()
    val gameMode by viewModel.gameMode.collectAsStateWithLifecycle()
    /**
     * Remembered so the web view keeps the same navigator across recompositions.
     */
    val webViewNavigator = remember { viewModel.webViewNavigator }

    val gameTitle = remember { mutableStateOf(args.gameTitle) }
    val lookupDone = remember { mutableStateOf(false) }
    val orientation = remember { mutableStateOf(args.gameOrientation) }

    viewModel.collectResult { result ->
        when (result) {
            is BlitzResult.FindGame -> {
                result.game.let {
                    // A null game keeps the argument values, but lookupDone is still set, so the
                    // loading screen ends either way.
                    orientation.value = it?.orientation ?: args.gameOrientation
                    gameTitle.value = it?.lotteryName ?: args.gameTitle
                    lookupDone.value = true
                }
            }
        }
    }

    /**
     * The lookup starts only when no title was passed in, so a screen opened with a title never
     * calls findGame.
     */
    LaunchedEffect(Unit) {
        context.hideSystemBars()
        if (gameTitle.value.isEmpty()) {
            viewModel.findGame(gameType, gameId)
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            context.setScreenOrientation(ScreenOrientation.PORTRAIT)
            context.showSystemBars()
            // gameMode is a delegated state read when onDispose runs, so a demo game switched to
            // money play also refreshes the balance here.
            if (gameMode == BlitzGameMode.MONEY) {
                payViewModel.refreshBalance()
            }
        }
    }

    // An empty title means none came with the args, and the loading screen stays until findGame
    // returns. If the result has no game, the title falls back to the empty args value and
    // the game opens without a title.
    if (gameTitle.value.isEmpty() && !lookupDone.value) {
        LoadingScreen()
    } else {

        // Keyed on the title, so the home bar is rebuilt when the lookup replaces the title.
        LaunchedEffect(gameTitle.value) {
            homeViewModel.updateHomeBarContent {
                // The title width comes from the screen width: on a 400dp screen it is 200dp in
                // demo mode, leaving room for the play button, and about 381dp (400 / 1.05)
                // otherwise.
                val groupWidth = if (gameMode == BlitzGameMode.DEMO) {
                    LocalConfiguration.current.screenWidthDp.dp / 2f
                } else LocalConfiguration.current.screenWidthDp.dp / 1.05f
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {

                    BackButton(Modifier, navController, { navController.popBackStack() }, false)
                    Spacer(Modifier.weight(1f))
                    Text(
                        modifier = Modifier
                            .width(groupWidth)
                            .padding(horizontal = 8.dp),
                        text = gameTitle.value,
                        color = Colors.white,
                        style = TextStyle.body2Bold,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(Modifier.weight(1f))
                    if (gameMode == BlitzGameMode.DEMO) {
                        SmallPrimaryButton(
                            Modifier,
                            {
                                // Guests are asked to sign in instead of switching modes.
                                if (AppMode.isGuest()) {
                                    context.showAuthorizeDialog(true)
                                } else {
                                    authViewModel.isAuthorized()
                                    // The mode is changed before refresh, so getUrl runs with the
                                    // money mode already set.
                                    viewModel.gameMode.value = BlitzGameMode.MONEY
                                    viewModel.refresh()
                                }
                            },
                            "Грати на гроші"
                        )
                    }
                }
            }
        }

        // Reruns whenever the looked-up orientation changes, and it sets the orientation only when
        // it differs from the current one.
        LaunchedEffect(orientation.value) {
            if (orientation.value != context.getScreenOrientation()) {
                context.setScreenOrientation(orientation.value)
            }
        }

        BaseWebView(
            modifier = modifier.fillMaxSize(),
            url = url,
            navigator = webViewNavigator,
            client = object : AccompanistWebViewClient() {
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    Timber.d("onPageStarted: $url")
                    // Only foreign pages load in the game view; anything else closes the screen
                    if (url != null && !url.startsWith("unl://home") && !url.startsWith(ClientConfig.UNL_DOMAIN) && !url.startsWith(ClientConfig.UNL_DOMAINS)) {
                        super.onPageStarted(view, url, favicon)
                    } else {
                        // Leaving the screen also triggers the DisposableEffect above, which
                        // restores the orientation and system bars.
                        navController.popBackStack()
                    }
                }
            }
        )
    }
}
