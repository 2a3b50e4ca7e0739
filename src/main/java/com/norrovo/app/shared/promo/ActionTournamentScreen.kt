/*
 * Builds the promotions section: a navigation graph that starts on a screen with two tabs of
 * paged, pull-to-refresh lists of actions and tournaments, plus detail screens that show a chosen
 * item in a bundled HTML page inside a WebView. The lists read state flows from view models
 * obtained through the provider functions. Each detail screen requests its data by the item's
 * psevd in a LaunchedEffect and receives it through the shared result stream. Once the data has
 * arrived and the page has finished loading, it is pushed into the page through a sequence of
 * JavaScript calls, and the tournament page can call back into the app through a registered
 * interface.
 */
package com.norrovo.app.shared.promo

import kotlinx.serialization.Serializable
import android.webkit.WebView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.kevinnzou.web.AccompanistWebViewClient
import com.norrovo.app.shared.R
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.blitz_games.toBlitzGameType
import com.norrovo.app.shared.blitz_games.toRemoteString
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.ScreenOrientation
import com.norrovo.app.shared.core.WEBVIEW_JS_INTERFACE
import com.norrovo.app.shared.modules.provideActionViewModel
import com.norrovo.app.shared.modules.provideCustomActionViewModel
import com.norrovo.app.shared.modules.provideTournamentViewModel
import com.norrovo.app.shared.promo.action.ActionResult
import com.norrovo.app.shared.promo.action.CustomActionScreen
import com.norrovo.app.shared.promo.action.RemoteActionDetail
import com.norrovo.app.shared.promo.tournaments.RemoteTournament
import com.norrovo.app.shared.promo.tournaments.TournamentResult
import com.norrovo.app.shared.promo.tournaments.TournamentResultMode
import com.norrovo.app.shared.promo.tournaments.TournamentType
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.LoadingScreen
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.ResourceImage
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.TabItem
import com.norrovo.app.shared.ui.Tabs
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.callJsFunction
import com.norrovo.app.shared.utils.collectResultShared
import com.norrovo.app.shared.utils.setTheme
import com.norrovo.app.shared.utils.setThemeMode
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.web.BaseWebView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import timber.log.Timber

/**
 * Route for the tabbed list screen; tab selects which tab is shown first, and the graph starts on
 * the action tab.
 */
@Serializable
data class ActionTournamentScreen(
    val tab: PromoTab
) {
}

/**
 * Registers the promo routes under ActionTournamentGraph. Email goes only to the tournament and
 * custom action screens, phone and userName go only to the custom action screen, and the
 * game-selection callbacks go only to the tournament detail screen.
 */
fun NavGraphBuilder.ActionTournamentGraph(
    email: String,
    phone: String,
    userName: String,
    onSelectGameLobby: (BlitzGameType) -> Unit,
    onSelectGame: (Long, String, ScreenOrientation) -> Unit,
) {
    navigation<ActionTournamentGraph>(startDestination = ActionTournamentScreen(PromoTab.ACTION)) {
        composable<ActionTournamentScreen> {
            // toRoute decodes the serialized navigation arguments back into the route object for
            // each destination.
            ActionTournamentScreen(args = it.toRoute())
        }
        composable<ActionWebScreen> {
            ActionWebScreen(args = it.toRoute())
        }
        composable<TournamentWebScreen> {
            TournamentWebScreen(
                it.toRoute(),
                email,
                onSelectGameLobby,
                onSelectGame,
            )
        }
        // Only the psevd of the decoded route is passed on, together with the view model from
        // provideCustomActionViewModel.
        composable<CustomActionScreen> {
            CustomActionScreen(
                it.toRoute<CustomActionScreen>().psevd,
                provideCustomActionViewModel(),
                email,
                phone,
                userName,
            )
        }
    }
}

@Composable
fun ActionTournamentScreen(args: ActionTournamentScreen) {
    // rememberSaveable keeps the selection across recomposition and saved-state restoration, so
    // the route's tab only sets the initial value.
    val selectedTab = rememberSaveable { mutableStateOf(args.tab) }
    // Each tab takes half the width, and each page lambda builds its own list backed by its own
    // view model.
    val tabItems = listOf(
        TabItem(
            tag = PromoTab.ACTION,
            text = "Акції",
            weight = 0.5f,
            page = { ActionTabContent() },
        ),
        TabItem(
            tag = PromoTab.TOURNAMENT,
            text = "Турніри",
            weight = 0.5f,
            page = { TournamentTabContent() },
        ),
    )
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenTitle(title = "Акції, турніри")
        // The MutableState itself is passed down, so Tabs can read the selection and also change
        // it.
        Tabs(
            Modifier.fillMaxWidth(),
            tabItems,
            selectedTab,
            true,
        )
    }
}

/**
 * Action list tab. The list and the refresh flag come from the view model's state flows, collected
 * with collectAsStateWithLifecycle so that collection pauses while the lifecycle is below STARTED.
 */
@Composable
fun ActionTabContent(modifier: Modifier = Modifier) {
    val navigation = LocalHomeNavigation.current

    val viewModel = provideActionViewModel()
    val refreshing by viewModel.refreshing.collectAsStateWithLifecycle()
    val actions by viewModel.actions.collectAsStateWithLifecycle()
    // Shared results are collected here but ignored; only the detail screens act on results.
    viewModel.collectResultShared(onCollect = {})

    // Pulling down calls refresh, and the spinner follows the view model's refreshing flag rather
    // than local state.
    PullRefresh(
        modifier = modifier,
        refreshing = refreshing,
        onRefresh = viewModel::refresh,
    ) {
        // Tapping an item navigates to the action detail route with that item's psevd, and
        // reaching the end of the list asks the view model for the next page.
        PromoList(
            promos = actions,
            onClick = { navigation.navigate(ActionWebScreen(it)) },
            onScrollEnd = { viewModel.loadNext() },
        )
    }
}

/**
 * Same structure as the action tab, but backed by the tournament view model and opening the
 * tournament detail route.
 */
@Composable
fun TournamentTabContent(modifier: Modifier = Modifier) {
    val navigation = LocalHomeNavigation.current

    val viewModel = provideTournamentViewModel()
    val refreshing by viewModel.refreshing.collectAsStateWithLifecycle()
    val tournaments by viewModel.tournaments.collectAsStateWithLifecycle()
    viewModel.collectResultShared(onCollect = {})

    PullRefresh(
        modifier = modifier,
        refreshing = refreshing,
        onRefresh = viewModel::refresh,
    ) {
        PromoList(
            promos = tournaments,
            onClick = { navigation.navigate(TournamentWebScreen(it)) },
            onScrollEnd = { viewModel.loadNext() },
        )
    }
}

/**
 * Renders the promos in a lazy column with 16 dp side padding; the onScrollEnd passed to
 * LazyColumnScrollable is how the tabs trigger paging.
 */
@Composable
fun PromoList(
    modifier: Modifier = Modifier,
    promos: List<RemotePromo>,
    onClick: (String) -> Unit,
    onScrollEnd: () -> Unit,
) {
    LazyColumnScrollable(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        onScrollEnd = onScrollEnd,
    ) {
        item {
            Spacer(modifier = Modifier.height(0.dp))
        }
        // Items are built by index, and the click lambda reads promos[it].psevd at tap time. With
        // an empty list, only the zero-height leading item is present.
        items(promos.size) {
            PromoItem(promo = promos[it], onClick = { promos[it].psevd.let(onClick) })
        }
    }
}

/**
 * Card for one promo: a circular image sized from the screen width, the title and status text, and
 * a trailing arrow. The whole card is clickable and shrinks slightly while pressed.
 */
@Composable
fun PromoItem(modifier: Modifier = Modifier, promo: RemotePromo, onClick: () -> Unit) {
    // pressed is handed to the click modifier together with onClick, and its value drives the
    // scale animation below.
    val pressed = remember { mutableStateOf(false) }
    // Scale animates to 0.95 while pressed and back to 1 otherwise, over 100 ms. For example, a
    // 360 dp wide card is drawn about 342 dp wide while held.
    val scale by animateFloatAsState(
        targetValue = if (pressed.value) 0.95f else 1f,
        animationSpec = tween(100),
    )
    // Background and click come before padding, so the rounded background and the clickable area
    // cover the padded space, while the padding only insets the content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .scale(scale)
            .background(LocalTheme.current.type1, RoundedCornerShape(8.dp))
            .click(onClick, pressed)
            .padding(16.dp, 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val configuration = LocalConfiguration.current
            // The image side is one seventh of the screen width in dp; a 392 dp wide screen gives
            // a 56 dp image.
            val size = (configuration.screenWidthDp / 7f).dp
            ResourceImage(
                modifier = Modifier
                    .size(size)
                    .clip(CircleShape),
                url = promo.imageUrl,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title takes 80% of the width available to the column and is cut to two lines
                // with an ellipsis.
                Text(
                    modifier = Modifier.fillMaxWidth(0.8f),
                    text = promo.title,
                    style = TextStyle.body2Bold,
                    color = LocalTheme.current.text,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The status line is produced by toUiString from the status, the promo type and
                // the formatted start and end dates.
                Text(
                    text = promo.status.toUiString(
                        promo.type,
                        promo.dateStartFormatted,
                        promo.dateEndFormatted,
                    ),
                    style = TextStyle.bodySmall,
                    color = LocalTheme.current.textGrey,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // The arrow is aligned to the Box's end, independently of the Row, which is aligned to the
        // start.
        Image(
            modifier = Modifier.align(Alignment.CenterEnd),
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
            contentDescription = null,
        )
    }
}

/**
 * Detail screen for one action. It fetches the details by psevd, shows a loading screen until they
 * arrive, then loads the bundled ActionPage.html and fills it through JavaScript.
 */
@Composable
fun ActionWebScreen(args: ActionWebScreen) {
    val scheme = LocalTheme.current
    val psevd = args.psevd
    val viewModel = provideActionViewModel()
    // Only GetActionDetails results update this state; other result types leave it unchanged.
    var actionDetails by remember { mutableStateOf<List<RemoteActionDetail>>(emptyList()) }
    viewModel.collectResultShared(onCollect = { result ->
        when (result) {
            is ActionResult.GetActionDetails -> {
                actionDetails = result.actionDetails
            }

            else -> {}
        }
    })
    // Keyed on psevd, so the fetch runs when the screen enters composition and again only if psevd
    // changes.
    LaunchedEffect(psevd) {
        viewModel.getActionDetails(psevd)
    }
    // An empty list doubles as the loading state, so if the fetch returns no details, the loading
    // screen stays up.
    if (actionDetails.isEmpty()) {
        LoadingScreen()
    } else {
        BaseWebView(
            url = "file:///android_asset/ActionPage.html",
            onCreated = {},
            client = object : AccompanistWebViewClient() {
                // Load errors are only logged with their description.
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String,
                ) {
                    Timber.e("Error loading page: $description")
                }

                // Content is pushed only after the asset page has finished loading. The theme is
                // set first, then updateContent is called once per detail in list order; for
                // example, three details give three calls.
                override fun onPageFinished(
                    view: WebView,
                    url: String?,
                ) {
                    super.onPageFinished(view, url)
                    view.run {
                        setTheme(scheme)
                        actionDetails.forEach {
                            callJsFunction(
                                "updateContent",
                                it.subtitle,
                                it.imageUrl,
                                it.text,
                            )
                        }
                    }
                }
            },
        )
    }
}

/**
 * Detail screen for one tournament. It fetches the tournament by psevd and waits until both the
 * tournament and its options are present. It then loads TournamentPage.html and builds the page
 * section by section through JavaScript calls, using email for the user's own result row.
 */
@Composable
fun TournamentWebScreen(
    args: TournamentWebScreen,
    email: String,
    onSelectGameLobby: (BlitzGameType) -> Unit,
    onSelectGame: (Long, String, ScreenOrientation) -> Unit,
) {
    val navigation = LocalHomeNavigation.current
    val scheme = LocalTheme.current
    val psevd = args.psevd
    // If the provider returns null, the composable returns early and shows nothing, not even the
    // loading screen.
    val viewModel = provideTournamentViewModel() ?: return
    var tournament by remember { mutableStateOf<RemoteTournament?>(null) }
    // Only GetTournament results replace the local tournament; any other result is ignored.
    viewModel.collectResultShared(onCollect = { result ->
        when (result) {
            is TournamentResult.GetTournament -> {
                tournament = result.tournament
            }

            else -> {}
        }
    })
    LaunchedEffect(psevd) {
        viewModel.getTournament(psevd)
    }
    // tournament is a delegated state property and cannot be smart-cast. It and its options are
    // therefore copied into locals, which the null check below narrows for use inside the WebView
    // callbacks.
    val tournamentValue = tournament
    val options = tournament?.options
    // A tournament that has no options is treated the same as one that is still loading.
    if (tournamentValue != null && options != null) {
        // On creation, the WebView gets file access, zoom with the built-in controls hidden, and
        // wide-viewport overview mode. TournamentJS is registered under WEBVIEW_JS_INTERFACE with
        // a callback holding navigation and both game-selection handlers, which gives the page's
        // scripts a way back into the app.
        BaseWebView(
            url = "file:///android_asset/TournamentPage.html",
            onCreated = {
                it.settings.allowFileAccess = true
                it.settings.setSupportZoom(true)
                it.settings.builtInZoomControls = true
                it.settings.displayZoomControls = false
                it.settings.loadWithOverviewMode = true
                it.settings.useWideViewPort = true
                it.addJavascriptInterface(
                    TournamentJS(TournamentWebScreenCallback(navigation, onSelectGameLobby, onSelectGame)),
                    WEBVIEW_JS_INTERFACE,
                )
            },
            client = object : AccompanistWebViewClient() {
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String,
                ) {
                    Timber.e("Error loading page: $description")
                }

                // All page content is injected here after loading, in a fixed order: header,
                // countdown, text sections, games and slider, results, winners, the user's result,
                // how-to-win, prizes and documents.
                override fun onPageFinished(
                    view: WebView,
                    url: String?,
                ) {
                    super.onPageFinished(view, url)
                    view.run {
                        // Only the theme mode is sent here, whereas the action page receives the
                        // whole scheme.
                        setThemeMode(scheme.mode)
                        val placedPrizes = options.placedPrizes
                        // The countdown's card type comes from the first game only. With no games,
                        // or when the conversion yields null, an empty string is sent.
                        val game = tournamentValue.games.firstOrNull()
                        val cardType =
                            game?.cardType?.toBlitzGameType()?.toRemoteString().orEmpty()
                        callJsFunction(
                            "loadHeader",
                            options.bannerMob,
                            options.title,
                            options.aboutText,
                            options.prizeAmount,
                        )
                        callJsFunction(
                            "startCountdown",
                            cardType,
                            tournamentValue.ticketStartDate,
                            tournamentValue.ticketEndDate,
                        )
                        callJsFunction(
                            "loadTakePart",
                            options.takePartTitle,
                            options.takePartText,
                        )
                        callJsFunction(
                            "loadGetPointsPart",
                            options.getPointsTitle,
                            options.getPointsText,
                        )
                        callJsFunction(
                            "loadCountingPointsPart",
                            options.countingPointsTitle,
                            options.countingPointsText,
                        )
                        // The games row is set up before the per-game card calls, and sliderInit
                        // runs after all cards are added. Numeric values are sent as strings; for
                        // example, a game id of 42 becomes "42".
                        callJsFunction("loadGamesRow", options.pluralOrder.toString())
                        tournamentValue.games.forEach { game ->
                            callJsFunction(
                                "gameCardTemplate",
                                game.image,
                                game.id.toString(),
                                game.lotteryName,
                                game.orientation.toString(),
                                game.prize,
                                game.betFrom,
                                options.pluralOrder.toString(),
                                game.cardType.toString(),
                            )
                        }
                        callJsFunction("sliderInit")
                        callJsFunction(
                            "loadResultsPart",
                            options.resultsTitle,
                            options.resultsText,
                        )
                        callJsFunction(
                            "loadResultsPart",
                            options.resultsTitle,
                            options.resultsText,
                        )
                        // Internal tournaments build the winners table from their own results;
                        // every other type uses the externally supplied winner list.
                        when (options.tournamentType) {
                            TournamentType.INTERNAL -> {
                                // The mode depends on whether the first top result has a score and
                                // whether the tournament is finished: scored and finished gives
                                // SCORE_AND_PRIZE, scored and not finished gives SCORE, unscored
                                // and finished gives PRIZE, and anything else gives NAME.
                                val score = tournamentValue.results?.topResults?.getOrNull(0)?.score
                                val mode = when {
                                    score != null ->
                                        when {
                                            tournamentValue.status == PromoStatus.FINISHED -> TournamentResultMode.SCORE_AND_PRIZE
                                            else -> TournamentResultMode.SCORE
                                        }

                                    else ->
                                        when {
                                            tournamentValue.status == PromoStatus.FINISHED -> TournamentResultMode.PRIZE
                                            else -> TournamentResultMode.NAME
                                        }
                                }
                                // The table is set up with the mode's name and the winners image
                                // (or an empty string if there is none) before any winner rows are
                                // added.
                                callJsFunction(
                                    "loadWinnersTable",
                                    mode.name,
                                    options.winnersImg.orEmpty(),
                                )
                                // One row per placed prize. The loop walks indices from 0 up to
                                // the prize count and takes the top result at the same index. With
                                // 3 prizes and 5 top results, only the first 3 are shown. Missing
                                // results are skipped, and a null prize map adds no rows.
                                placedPrizes?.values?.indices?.onEach { index ->
                                    val winner = tournamentValue.results
                                        ?.topResults
                                        ?.getOrNull(index)
                                    if (winner != null) {
                                        val name = winner.name
                                        // A missing place falls back to the 1-based position, so
                                        // index 0 becomes place 1.
                                        val place = winner.place ?: index + 1
                                        // The last two characters of the user id are replaced by
                                        // xx, so 12345 becomes 123xx; an id shorter than two
                                        // characters becomes just xx.
                                        val maskedUserId = winner.userId.dropLast(2) + "xx"
                                        val winnerScore = winner.score?.toString() ?: "0"
                                        // Prize precedence: the winner's own win first, then the
                                        // prize mapped to this place, then "0".
                                        val prize = winner.win?.toString()
                                            ?: placedPrizes?.get(place)?.toString()
                                            ?: "0"
                                        // Each mode calls its matching page function. NAME and
                                        // PRIZE both send the prize, SCORE sends the score
                                        // instead, and SCORE_AND_PRIZE sends both.
                                        when (mode) {
                                            TournamentResultMode.NAME -> callJsFunction(
                                                "addWinner",
                                                place.toString(),
                                                name,
                                                maskedUserId,
                                                prize,
                                            )

                                            TournamentResultMode.PRIZE -> callJsFunction(
                                                "addWinnerWithPrize",
                                                place.toString(),
                                                name,
                                                maskedUserId,
                                                prize,
                                            )

                                            TournamentResultMode.SCORE -> callJsFunction(
                                                "addWinnerWithScore",
                                                place.toString(),
                                                name,
                                                maskedUserId,
                                                winnerScore,
                                            )

                                            TournamentResultMode.SCORE_AND_PRIZE -> callJsFunction(
                                                "addWinnerWithScoreAndPrize",
                                                place.toString(),
                                                name,
                                                maskedUserId,
                                                winnerScore,
                                                prize,
                                            )
                                        }
                                    }
                                }
                            }

                            else -> {
                                // External winners are shown only if the list is non-empty, and
                                // always in SCORE_AND_PRIZE mode. They use the same place
                                // fallback, id masking and prize precedence as internal winners,
                                // but their count is not limited by the number of prizes.
                                if (options.externalWinners.isNotEmpty()) {
                                    callJsFunction(
                                        "loadWinnersTable",
                                        TournamentResultMode.SCORE_AND_PRIZE.name,
                                        options.winnersImg.orEmpty(),
                                    )
                                    options.externalWinners.onEachIndexed { index, winner ->
                                        val name = winner.name
                                        val place = winner.place ?: index + 1
                                        callJsFunction(
                                            "addWinnerWithScoreAndPrize",
                                            place.toString(),
                                            name,
                                            winner.userId.dropLast(2) + "xx",
                                            winner.score?.toString() ?: "0",
                                            winner.win?.toString()
                                                ?: placedPrizes?.get(place)?.toString()
                                                ?: "0",
                                        )
                                    }
                                }
                            }
                        }
                        // The user's own row is sent only when both place and score are present,
                        // together with the email passed into the screen.
                        val userResult = tournamentValue.results?.userResult
                        if (userResult != null) {
                            val place = userResult.place
                            val score = userResult.score
                            if (place != null && score != null)
                                callJsFunction(
                                    "loadUserResults",
                                    place,
                                    score,
                                    email,
                                )
                        }
                        callJsFunction(
                            "loadHowToWinTitle",
                            options.howToWinTitle,
                        )
                        callJsFunction(
                            "loadHowToWinDescription",
                            options.howToWinText,
                        )
                        // The prizes section sends its text first, then the prize list container,
                        // then one addPrize call per map entry in the map's iteration order.
                        callJsFunction("loadPrizesPart", options.prizesText)
                        callJsFunction("loadPrizes")
                        placedPrizes?.onEach { (place, prize) ->
                            callJsFunction("addPrize", place, prize)
                        }
                        // The documents section passes the tournament title along with the rules
                        // image and path.
                        callJsFunction(
                            "loadDocuments",
                            options.rulesImg,
                            options.rulesPath,
                            options.title,
                        )
                    }
                }
            },
        )
    } else {
        // Shown while the tournament or its options are null, which includes the time before any
        // result has arrived.
        LoadingScreen()
    }
}
