package ua.zenvazo.lottery

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.core.LotteryScreen
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.news.NewsViewModel
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.blitz.BlitzGameGraph
import ua.zenvazo.blitz.BlitzViewModel
import ua.zenvazo.game.GameGraph
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.shop.ShopViewModel
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.ui.LoadingBox
import com.norrovo.app.shared.ui.PullRefresh
import ua.zenvazo.utils.collectResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.results.ResultDetailsScreen
import com.norrovo.app.shared.utils.navigateTo
import ua.zenvazo.game.GameScreen
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.norrovo.app.shared.core.UAH
import com.norrovo.app.shared.game.toUiColor
import com.norrovo.app.shared.game.toUiGradient
import com.norrovo.app.shared.lottery.Lottery
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.LotteryButton
import com.norrovo.app.shared.ui.LotteryImage
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.utils.Weekday
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.getCurrentTime
import com.norrovo.app.shared.utils.weekday
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.game.GameResult
import com.norrovo.app.shared.game.toGameId
import com.norrovo.app.shared.ui.BallGrid
import com.norrovo.app.shared.utils.shadowBlurred
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.platform.LocalContext
import com.norrovo.app.shared.combinations.TotalPrice
import com.norrovo.app.shared.ui.Header2
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber
import ua.zenvazo.core.AppMode
import ua.zenvazo.utils.showAuthorizeDialog
import androidx.constraintlayout.compose.ConstraintLayout
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.ui.NumberSpinner
import com.norrovo.app.shared.ui.ResourceImage
import com.norrovo.app.shared.utils.formatMoney
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.norrovo.app.shared.ui.CircleGradientBox
import ua.zenvazo.R
import ua.zenvazo.scanner.ScannerGraph
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.toUiString
import com.norrovo.app.shared.home.HeaderAllRow
import com.norrovo.app.shared.ui.LazyRowScrollable
import ua.zenvazo.blitz.BlitzGameScreen
import ua.zenvazo.ui.BlitzGameCard
import androidx.compose.runtime.State
import com.norrovo.app.shared.modules.provideBannerViewModel
import com.norrovo.app.shared.modules.provideHomeNewsViewModel
import com.norrovo.app.shared.modules.provideLinkViewModel
import com.norrovo.app.shared.modules.provideLotteryViewModel
import ua.zenvazo.link.AppLinkNavigator
import ua.zenvazo.modules.provideAuthViewModel
import ua.zenvazo.modules.provideBlitzViewModel
import ua.zenvazo.modules.provideBuyOneClickViewModel
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.PreviewScreen
import ua.zenvazo.balance.Balance
import ua.zenvazo.blitz.BlitzAllGames
import ua.zenvazo.pay.PaySystem

/**
 * Builds a nested navigation graph whose start destination is LotteryScreen. Every destination
 * gets the same view model objects, so state held in them stays the same when moving between
 * destinations. For example, ticket counts set in the one-click list on the lottery page are held
 * in the buyOneClickViewModel that BuyOneClickScreen also receives.
 */
fun NavGraphBuilder.LotteryGraph(
    linkViewModel: LinkViewModel,
    authViewModel: AuthViewModel,
    homeViewModel: HomeViewModel,
    bannerViewModel: BannerViewModel,
    lotteryViewModel: LotteryViewModel,
    buyOneClickViewModel: BuyOneClickViewModel,
    blitzViewModel: BlitzViewModel,
    payViewModel: PayViewModel,
    shopViewModel: ShopViewModel,
    newsViewModel: NewsViewModel,
    doubleClickTrigger: MutableState<Boolean>
) = navigation<LotteryGraph>(startDestination = LotteryScreen) {

    // doubleClickTrigger is the caller's MutableState itself, so writes made outside reach this page.
    composable<LotteryScreen> {
        LotteryScreen(
            doubleClickTrigger = doubleClickTrigger,
            authViewModel = authViewModel,
            linkViewModel = linkViewModel,
            lotteryViewModel = lotteryViewModel,
            buyOneClickViewModel = buyOneClickViewModel,
            blitzViewModel = blitzViewModel,
            bannerViewModel = bannerViewModel,
            newsViewModel = newsViewModel
        )
    }

    // The purchase destination gets the same lottery and one-click view models as the lottery
    // page, plus the home and pay view models, so the counts chosen on the page arrive here
    // without being passed as route arguments.
    composable<BuyOneClickScreen> {
        BuyOneClickScreen(
            homeViewModel = homeViewModel,
            lotteryViewModel = lotteryViewModel,
            buyOneClickViewModel = buyOneClickViewModel,
            payViewModel = payViewModel
        )
    }

    // Called inside this builder block, so the destinations these two graph functions register
    // become part of the LotteryGraph nested graph and can reach the view models passed to
    // GameGraph.
    GameGraph(
        authViewModel = authViewModel,
        lotteryViewModel = lotteryViewModel,
        homeViewModel = homeViewModel,
        shopViewModel = shopViewModel,
        payViewModel = payViewModel
    )

    BlitzGameGraph()
}

/**
 * Top-level page of the lottery section. It subscribes to four pairs of loading and refreshing
 * flags and to four result streams, then builds one scrollable list inside a loading box and a
 * pull-to-refresh wrapper. The order of the four parameters after authViewModel matters for
 * positional callers such as the preview at the end.
 */
@Composable
fun LotteryScreen(
    authViewModel: AuthViewModel,
    linkViewModel: LinkViewModel,
    bannerViewModel: BannerViewModel,
    lotteryViewModel: LotteryViewModel,
    buyOneClickViewModel: BuyOneClickViewModel,
    blitzViewModel: BlitzViewModel,
    newsViewModel: NewsViewModel,
    doubleClickTrigger: MutableState<Boolean>,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // flags stop updating while the screen is in the background and resume with the latest value
    // when it returns.
    val bannerRefreshing by bannerViewModel.refreshing.collectAsStateWithLifecycle()
    val bannerLoading by bannerViewModel.loading.collectAsStateWithLifecycle()

    val lotteryRefreshing by lotteryViewModel.refreshing.collectAsStateWithLifecycle()
    val lotteryLoading by lotteryViewModel.loading.collectAsStateWithLifecycle()

    val blitzRefreshing by blitzViewModel.refreshing.collectAsStateWithLifecycle()
    val blitzLoading by blitzViewModel.loading.collectAsStateWithLifecycle()

    val newsRefreshing by newsViewModel.refreshing.collectAsStateWithLifecycle()
    val newsLoading by newsViewModel.loading.collectAsStateWithLifecycle()

    // Each of the four view models gets its own result callback. The callbacks are passed as
    // existing values rather than lambdas built here, so no new function object is created on each
    // recomposition.
    bannerViewModel.collectResult(onCollect = LotteryScreenResultCallback)
    lotteryViewModel.collectResult(onCollect = LotteryScreenOnResult2)
    blitzViewModel.collectResult(onCollect = LotteryScreenOnResult3)
    newsViewModel.collectResult(onCollect = LotteryScreenOnResult4)

    // The first game type is not shown in the list.
    val order = BlitzGameType.entries.drop(1)

    // Remembered here and passed both to the effect below and into the list content, so the effect
    // scrolls the same list the user sees.
    val listState = rememberLazyListState()

    // Scrolls the list back to the top when the trigger is set.
    LaunchedEffect(doubleClickTrigger.value) {
        // The effect is keyed on the trigger's value, so it restarts on every change. For example,
        // false to true scrolls and then writes false, and that change restarts the effect once
        // more, but this check makes the second run do nothing.
        if (doubleClickTrigger.value) {
            listState.animateScrollToItem(0)
            // Resetting to false after the scroll is what lets the next double click work. The
            // next write of true changes the key again, whereas a second true written over an
            // uncleared true would not restart the effect.
            doubleClickTrigger.value = false
        }
    }

    // The loading box stays up while any single source is still loading. For example, banners and
    // lotteries done but news still loading still gives true; only when all four flags are false
    // does the content show alone.
    LoadingBox(
        loading = bannerLoading
                || lotteryLoading
                || newsLoading
                || blitzLoading,
    ) {
        // Each refresh first checks the session, then reloads banners, lotteries, blitz games and
        // news.
        PullRefresh(
            refreshing = bannerRefreshing
                    || lotteryRefreshing
                    || newsRefreshing
                    || blitzRefreshing,
            onRefresh = LotteryScreenAuthRefresh(
                authViewModel, bannerViewModel, lotteryViewModel, blitzViewModel, newsViewModel
            ),
            content = LotteryScreenPullRefreshContent(
                listState, order, bannerViewModel, linkViewModel, lotteryViewModel,
                buyOneClickViewModel, blitzViewModel, newsViewModel
            )
        )
    }
}

// Shows each game's lottery and its last result in a horizontal pager.
@Composable
fun LotteryLayout(lotteryViewModel: LotteryViewModel) {
    val navController = LocalHomeNavigation.current
    // The lotteries map is keyed by game. The loop below emits one pager per entry in the map's
    // iteration order, so the map's order is the on-screen order.
    val state by lotteryViewModel.lotteries.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        state.forEach { (game, lottery) ->
            val result = lottery.gameInfo.lastResult
            // Each game has exactly two pages: page 0 is the jackpot banner and page 1 is the last
            // draw result. The state is remembered per loop iteration.
            val pagerState = rememberPagerState(pageCount = { 2 })
            val configuration = LocalConfiguration.current
            // Each pager is one fifth of the screen height, for example 160dp on an 800dp-tall
            // screen. The result card uses this fixed height to share its spare space between its
            // weighted spacers.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(configuration.screenHeightDp.dp / 5),
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    pagerSnapDistance = PagerSnapDistance.atMost(0),
                )
            ) { page ->
                when (page) {
                    // Both the banner body and its buy button lead to GameScreen for the map key
                    // game, not for lottery.game.id.
                    0 -> LotteryBanner(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        lottery = lottery,
                    ) {
                        navController.navigateTo(GameScreen(game))
                    }

                    // When the game has no last result, page 1 composes nothing. The pager still
                    // reports two pages, so that page is blank.
                    1 -> result?.let {
                        GameResultBanner(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            gameResult = it,
                        ) {
                            // Opens the result details for the same game key used by page 0.
                            navController.navigateTo(ResultDetailsScreen(game))
                        }
                    }
                }
            }
            // Separates consecutive game pagers by 8dp, including after the last one.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Jackpot card for one lottery. Its colour and gradient come from the game id, the top-right label
 * names the next draw day, and both the card and its button call the same onClick.
 */
@Composable
fun LotteryBanner(
    modifier: Modifier = Modifier,
    lottery: Lottery,
    onClick: () -> Unit,
) {
    val color = lottery.game.id.toUiColor()
    val gradient = lottery.game.id.toUiGradient()

    // Computed once per lottery value, with the current time read at that moment. The label
    // changes only when a new lottery object arrives, not when the clock moves past midnight.
    val nearest = remember(lottery) {
        // Only weekdays are compared, and the first matching branch wins, so the "today" branch
        // beats the named day. For example, with today Wednesday, a next draw on Wednesday gives
        // the first label and a next draw on Friday gives the Friday label.
        when (lottery.gameInfo.next.weekday()) {
            getCurrentTime().weekday() -> "сьогодні"
            Weekday.Monday -> "в понеділок"
            Weekday.Tuesday -> "в вівторок"
            Weekday.Wednesday -> "в середу"
            Weekday.Thursday -> "в четвер"
            Weekday.Friday -> "в п'ятницю"
            Weekday.Saturday -> "в суботу"
            Weekday.Sunday -> "в неділю"
        }
    }

    // Banner shrinks slightly while pressed
    val pressed = remember { mutableStateOf(false) }
    // Animates between 1 and 0.95 over 100 ms whenever the click modifier flips pressed. The
    // delegate lets the value be read directly in scale below.
    val scale by animateFloatAsState(
        if (pressed.value) 0.95f else 1f,
        animationSpec = tween(100)
    )

    // fillMaxHeight makes the card take the pager page's fixed height. The gradient comes after
    // scale, so the drawn background shrinks with the content while pressed.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .scale(scale)
            .gradientLinear(
                linear = gradient,
                cornerRadius = CornerRadius(32f)
            )
            .click(onClick, pressed),
    ) {

        // The draw-day label sits in the top-right corner with 8dp insets, at a smaller fixed 11sp
        // size.
        Text(
            text = "Розіграш $nearest",
            color = Colors.text,
            textAlign = TextAlign.Center,
            style = TextStyle.bodySmall.copy(fontSize = 11.sp),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 8.dp, end = 8.dp)
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.align(Alignment.Center)
        ) {
            // The game image is a quarter of the screen width, for example 100dp on a 400dp-wide
            // screen, and is inset 8dp from the card's start.
            LotteryImage(
                gameId = lottery.game.id,
                imageUrl = lottery.game.image.large,
                modifier = Modifier
                    .size(LocalConfiguration.current.screenWidthDp.dp / 4)
                    .padding(start = 8.dp)
            )

            // The gap between image and text column scales with screen width: one ninth, about
            // 44dp on a 400dp-wide screen.
            Spacer(Modifier.width(LocalConfiguration.current.screenWidthDp.dp / 9))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(8.dp))
                TextResizable(
                    text = "Джекпот",
                    style = TextStyle.bodySmallBold,
                    color = Colors.text,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.Top) {
                    // The jackpot is shown as the string the lottery provides, without formatting
                    // here. It and the currency sign are both bottom-aligned in the row, so their
                    // bottoms line up even though their sizes differ.
                    TextResizable(
                        text = lottery.gameInfo.jackpot,
                        style = TextStyle.jackpot,
                        color = Colors.text,
                        maxLines = 1,
                        modifier = Modifier.align(Alignment.Bottom)
                    )
                    Spacer(Modifier.width(6.dp))
                    TextResizable(
                        text = UAH,
                        style = TextStyle.jackpot.copy(fontSize = 24.sp),
                        color = Colors.text,
                        maxLines = 1,
                        modifier = Modifier.align(Alignment.Bottom)
                    )
                }

                Spacer(Modifier.height(6.dp))

                // Uses the same onClick as the whole card, so tapping the button or anywhere else
                // on the banner leads to the same place.
                LotteryButton(
                    onClick = onClick,
                    text = "Придбати білет",
                    color = color,
                    gradient = gradient,
                )
            }
        }
    }
}

// Result card that shrinks slightly while pressed and shows the date, draw, balls and machine details.
@Composable
fun GameResultBanner(
    modifier: Modifier = Modifier,
    gameResult: GameResult,
    onClick: () -> Unit,
) {
    // Press state, updated by the click modifier
    val pressed = remember { mutableStateOf(false) }

    // Same 1 to 0.95 press animation as the jackpot banner, but held as a State object and read
    // through value.
    val scale = animateFloatAsState(
        targetValue = if (pressed.value) 0.95f else 1f,
        animationSpec = tween(100)
    )

    // The shadow is drawn first, then the rounded 16dp background, and the click handler is
    // chained last. The order of the positional arguments after the modifier is vertical
    // arrangement, then horizontal alignment.
    Column(
        modifier
            .scale(scale.value)
            .shadowBlurred(color = LocalTheme.current.textGrey, alpha = 0.5f, blurRadius = 16.dp, borderRadius = 8.dp)
            .background(LocalTheme.current.type1, RoundedCornerShape(16.dp))
            .click(onClick, pressed),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(8.dp))
        // The header joins the result's date and draw number with " №" between them.
        Text(
            gameResult.date + " №" + gameResult.draw,
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Center,
            style = TextStyle.bodySmall
        )
        // These two weight-1 spacers split the card's spare height equally above and below the
        // ball grid, which keeps the grid vertically centred within the pager's fixed height.
        Spacer(Modifier.weight(1f))
        // The integer game id on the result is converted to a GameId so the grid can style balls
        // per game. The grid wraps at 10 balls per line.
        BallGrid(
            gameId = gameResult.gameIdInt.toGameId(),
            balls = gameResult.balls,
            bonusBall = gameResult.bonusBall,
            columns = 10
        )
        Spacer(Modifier.weight(1f))
        // The machine and ball-set line and its bottom spacer appear only when both values are
        // present. If either is null, the card ends right after the lower weighted spacer.
        if (gameResult.lototron != null && gameResult.ballset != null) {
            Text(
                "Лототрон " + gameResult.lototron + ", комплект кульок " + gameResult.ballset,
                color = LocalTheme.current.textGrey,
                textAlign = TextAlign.Center,
                style = TextStyle.bodySmall
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * One-click purchase block. It shows the per-game spinner list, a grand total derived from the
 * same counts, and a buy button that is enabled only for a positive total.
 */
@Composable
fun BuyOneClickLayout(lotteryViewModel: LotteryViewModel, buyOneClickViewModel: BuyOneClickViewModel) {
    val context = LocalContext.current
    val nav = LocalHomeNavigation.current
    val lotteries by lotteryViewModel.lotteries.collectAsStateWithLifecycle()
    // Captures the view model's perGameCount reference on first composition. The derived total
    // below reads it on each recalculation rather than copying counts here.
    val perGame = remember { buyOneClickViewModel.perGameCount }
    // The total sums base price times chosen count over every lottery in the map. A game with no
    // count entry adds 0. For example, games priced 30 and 50 with counts 2 and 0 give 60. The
    // price here comes from the lottery's game, while each row total in BuyOneClickList uses
    // LotteryConfigs.
    val totalPrice by remember {
        derivedStateOf {
            // Only games with a chosen ticket count contribute to the total
            lotteries.entries.sumOf {
                // Reading lotteries inside derivedStateOf reads the delegated State, so the total
                // is recalculated when the lottery map changes as well as when perGame reads
                // change.
                perGame[it.key]?.let { count -> it.value.game.basePrice * count } ?: 0
            }
        }
    }
    val validated by remember {
        derivedStateOf {
            // The button is enabled only when the total is positive. If all counts are zero, or
            // every counted game is missing from the lotteries map, the total is 0 and purchase
            // stays disabled.
            totalPrice > 0
        }
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Header2(text = "Придбати в один клік")
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier
                .shadowBlurred(LocalTheme.current.textBlue, 0.12f, 16.dp, 8.dp)
                .background(LocalTheme.current.background, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BuyOneClickList(lotteryViewModel = lotteryViewModel, buyOneClickViewModel = buyOneClickViewModel)
            Spacer(Modifier.height(8.dp))
            HorizontalLine()
            Spacer(Modifier.height(8.dp))
            TotalPrice(totalPrice = totalPrice)
            Spacer(Modifier.height(24.dp))
            // Guests get the authorize dialog instead of navigation. Signed-in users navigate only
            // if they are not already on the purchase screen or inside its graph.
            PrimaryButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = {
                    if (AppMode.isGuest()) {
                        context.showAuthorizeDialog(true)
                    } else {
                        // The current route string is compared with the purchase screen's fully
                        // qualified class name and with the graph route that navGraphs maps it to.
                        val route = getRoute(nav.currentDestination)
                        val qualifiedName = BuyOneClickScreen::class.qualifiedName
                        val graph = navGraphs[qualifiedName] ?: ""
                        Timber.d("navigateTo: $route -> $qualifiedName")
                        // Skip navigation when already on the target screen or its graph
                        if (route != qualifiedName && route != graph) {
                            // The shared navDirection is set to DEFAULT only on the branch that
                            // really navigates, immediately before navigate is called.
                            navDirection = NavDirection.DEFAULT
                            nav.navigate(BuyOneClickScreen) {}
                        }
                    }
                },
                text = "Придбати білети",
                enabled = validated
            )
            Spacer(Modifier.height(16.dp))
        }

    }
}

// Lays out one row per game: a spinner for the ticket count, the total price,
// and separator lines after the first rows.
@Composable
fun BuyOneClickList(
    modifier: Modifier = Modifier,
    lotteryViewModel: LotteryViewModel,
    buyOneClickViewModel: BuyOneClickViewModel
) {
    // Renders one row for each lottery except the excluded ids. Each row reads its count from the
    // one-click view model and wires the spinner to increment and decrement helpers.
    val viewModel = buyOneClickViewModel
    val state = lotteryViewModel.lotteries.collectAsStateWithLifecycle()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index counts every entry of the map, skipped games included.
        state.value.entries.forEachIndexed { index, (gameId, lottery) ->
            when (gameId) {
                in listOf(
                    GameId.UNKNOWN,
                    GameId.LOTO3,
                    GameId.LOTO636
                ) -> {
                }

                else -> {
                    // Map.getValue throws NoSuchElementException when the key is absent and the
                    // map has no withDefault default. Every game shown here therefore needs an
                    // entry in perGameCount.
                    val ticketsCount = viewModel.perGameCount.getValue(gameId)
                    val config = LotteryConfigs.getConfig(gameId)
                    // The row total uses the configured base price for the game. For example, 3
                    // tickets at a base price of 20 show 60, passed through formatMoney.
                    val totalPay = ticketsCount * config.basePrice

                    Spacer(Modifier.height(8.dp))
                    ConstraintLayout(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // createRefs gives three constraint references, destructured in order for
                        // the image, the spinner and the row total.
                        val (
                            gameChip,
                            spinnerView,
                            totalPayText,
                        ) = createRefs()
                        // The game image is one seventh of the screen width, for example 60dp on a
                        // 420dp-wide screen.
                        ResourceImage(
                            url = lottery.game.getDisplayImage(),
                            modifier = Modifier
                                .constrainAs(gameChip, BuyOneClickListStartTopBottom)
                                .size(LocalConfiguration.current.screenWidthDp.dp / 7)
                        )
                        // Keyed on ticketsCount, so both callbacks are rebuilt whenever the count
                        // changes. Each one captures the count that was current when it was built.
                        val onIncrease = remember(viewModel, gameId, ticketsCount) {
                            BuyOneClickListIncrement(viewModel, gameId, ticketsCount)
                        }
                        val onDecrease = remember(viewModel, gameId, ticketsCount) {
                            BuyOneClickListDecrement(viewModel, gameId, ticketsCount)
                        }
                        // The spinner displays ticketsCount directly, so its number changes only
                        // when the view model's count changes and the row recomposes.
                        NumberSpinner(
                            modifier = Modifier
                                .constrainAs(spinnerView, BuyOneClickListStartEndTopBottom),
                            number = ticketsCount,
                            0,
                            increase = onIncrease,
                            decrease = onDecrease
                        )
                        TextResizable(
                            modifier = Modifier
                                .constrainAs(totalPayText, BuyOneClickListEndTopBottom),
                            text = totalPay.formatMoney(),
                            color = LocalTheme.current.text,
                            style = TextStyle.body1
                        )
                    }
                    // Only rows at map positions 0 and 1 get a divider. For example, if position 0
                    // is an excluded game, only the row at position 1 draws a line. The row at
                    // position 2 never does.
                    if (index < 2) {
                        Spacer(Modifier.height(8.dp))
                        HorizontalLine()
                    }
                }
            }
        }
    }
}

// Card that opens the scanner graph; it shrinks slightly while pressed.
@Composable
fun ScannerLayout() {
    // Both the whole card and the round icon navigate to ScannerGraph, so a tap on either leads to
    // the same destination.
    val homeNavigation = LocalHomeNavigation.current

    // Scanner
    val isScannerPressed: MutableState<Boolean> = remember { mutableStateOf(false) }

    val scannerLayoutScale by animateFloatAsState(
        targetValue = if (isScannerPressed.value) 0.95f else 1f,
        animationSpec = tween(100)
    )
    // The outer padding is applied before the background, so the card is inset 16dp from the
    // screen edges. The inner padding then spaces the content. The click is chained after both
    // paddings, and the pressed flag drives the 0.95 scale.
    Row(
        modifier = Modifier
            .scale(scannerLayoutScale)
            .padding(horizontal = 16.dp)
            .background(
                color = LocalTheme.current.type2,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .click(
                onClick = { homeNavigation.navigateTo(ScannerGraph) },
                state = isScannerPressed
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The round icon has its own click handler with the same navigation call as the row.
        CircleGradientBox(
            modifier = Modifier.size(76.dp),
            onClick = { homeNavigation.navigateTo(ScannerGraph) }
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_scanner),
                contentDescription = null,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The explicit newline splits the label across two lines, whatever the available width.
        Text(
            text = "Перевірити\nпаперовий білет",
            color = LocalTheme.current.text,
            style = TextStyle.body1Bold
        )
        // The weighted spacer takes all leftover width, pushing the arrow icon to the card's end.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_double_arrow),
            contentDescription = null,
            modifier = Modifier
                .width(28.dp)
                .height(24.dp)
        )
    }
}

/**
 * Builds the Blitz games section of the lottery screen,
 * choosing the game list for the given type and laying it out in a single row
 * or in paired columns.
 */
@Composable
fun BlitzGamesLayout(blitzViewModel: BlitzViewModel, gameType: BlitzGameType) {
    val navController = LocalHomeNavigation.current
    // Holds every category's game lists at once; the when below picks one list for the requested
    // type.
    val blitzAllGames by blitzViewModel.allGames.collectAsStateWithLifecycle()

    val tempList = ArrayList<BlitzGame>()

    val blitzInstantList = ArrayList<Pair<BlitzGame, BlitzGame?>>()

    // Only the BLITZ and INSTANT types are laid out as columns of two stacked cards. Every other
    // type uses a single row.
    val isDoubleRowVisible =
        gameType == BlitzGameType.BLITZ || gameType == BlitzGameType.INSTANT

    // The when is exhaustive over BlitzGameType. UNKNOWN maps to an empty list, which leaves only
    // the header visible because the row below requires a non-empty list.
    val games = when (gameType) {
        BlitzGameType.UNKNOWN -> emptyList()
        BlitzGameType.SCRATCH -> blitzAllGames.scratchGames
        BlitzGameType.LOTO_7777 -> blitzAllGames.loto7777Games
        BlitzGameType.BLITZ -> blitzAllGames.quickGames
        BlitzGameType.INSTANT -> blitzAllGames.instantGames
        BlitzGameType.INTUITION -> blitzAllGames.intuitionGames
        BlitzGameType.CRASH -> blitzAllGames.crashGames
        BlitzGameType.TOP -> blitzAllGames.top10InstantGames
        BlitzGameType.TOP_WIN -> blitzAllGames.top10WinGames
    }

    if (isDoubleRowVisible) {
        blitzInstantList.clear()
        // Group the games in pairs, one pair per column; the last one may stand alone
        games.forEachIndexed { index, _ ->
            if (index % 2 == 0) {
                // Pairs are built from even indices. For example, 5 games give (g0,g1), (g2,g3),
                // (g4,null); the index + 1 < size check supplies the null instead of reading past
                // the end.
                blitzInstantList += games[index] to if (index + 1 < games.size) {
                    games[index + 1]
                } else null
            }
        }
    } else {
        tempList.clear()
        tempList.addAll(games)
    }

    val configuration = LocalConfiguration.current

    // Card size depends on type. On a 360dp by 800dp screen, SCRATCH cards are 160dp wide and
    // about 246dp tall, BLITZ cards are 288dp by 160dp, and the rest are 160dp squares because
    // both sides use the width.
    val (cardWidth, cardHeight) = when (gameType) {
        BlitzGameType.SCRATCH -> {
            configuration.screenWidthDp.dp / 2.25f to
                    configuration.screenHeightDp.dp / 3.25f
        }

        BlitzGameType.BLITZ -> {
            configuration.screenWidthDp.dp / 1.25f to
                    configuration.screenHeightDp.dp / 5f
        }

        else -> {
            configuration.screenWidthDp.dp / 2.25f to
                    configuration.screenWidthDp.dp / 2.25f
        }
    }

    // One id is stored for the whole section, and any card's onBlur overwrites it.
    // rememberSaveable keeps the value across configuration changes.
    var blurredGameId by rememberSaveable {
        mutableStateOf(0L)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header's "all" action opens BlitzGameScreen for the same game type shown here.
        HeaderAllRow(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 8.dp
                ),
            text = gameType.toUiString(),
            onAllClick = {
                navController.navigateTo(BlitzGameScreen(gameType))
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The row appears only when the list for the current layout mode has games. An empty
        // category shows only its header and the 16dp spacer.
        if (tempList.isNotEmpty() || blitzInstantList.isNotEmpty()) {
            // Row height is one card height, or two when cards are stacked. For example, a BLITZ
            // card 160dp tall gives a 320dp row.
            LazyRowScrollable(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        cardHeight * if (isDoubleRowVisible) {
                            2f
                        } else {
                            1f
                        }
                    ),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                if (isDoubleRowVisible) {
                    // Each item is one column holding a pair. top is the pair index and the pair
                    // index plus one, so the pair at position 2 (games 4 and 5) passes 2 and 3.
                    items(blitzInstantList.size) { index ->
                        val (cardFirst, cardSecond) = blitzInstantList[index]
                        Column {
                            BlitzGameCard(
                                modifier = Modifier.width(cardWidth).height(cardHeight),
                                top = index,
                                gameType = gameType,
                                game = cardFirst,
                                isLobby = false,
                                blurred = blurredGameId == cardFirst.id,
                                onBlur = { blurredGameId = it },
                                toggleFavorite = { blitzViewModel.toggleFavorite(gameType, cardFirst.id, it) }
                            )
                            // The last column may hold only one card
                            if (cardSecond != null) {
                                // The lower card is composed only for full pairs. With an odd game
                                // count, the final column holds just the upper card.
                                BlitzGameCard(
                                    modifier = Modifier.width(cardWidth).height(cardHeight),
                                    top = index + 1,
                                    gameType = gameType,
                                    game = cardSecond,
                                    isLobby = false,
                                    blurred = blurredGameId == cardSecond.id,
                                    onBlur = { blurredGameId = it },
                                    toggleFavorite = { blitzViewModel.toggleFavorite(gameType, cardSecond.id, it) }
                                )
                            }
                        }
                    }
                } else {
                    // In single-row mode, top is the game's own position in the list.
                    items(tempList.size) { index ->
                        val cardData = tempList[index]
                        BlitzGameCard(
                            modifier = Modifier.width(cardWidth).height(cardHeight),
                            top = index,
                            gameType = gameType,
                            game = cardData,
                            isLobby = false,
                            blurred = blurredGameId == cardData.id,
                            onBlur = { blurredGameId = it },
                            toggleFavorite = { blitzViewModel.toggleFavorite(gameType, cardData.id, it) }
                        )
                    }
                }
            }
        }
    }
}

// Preview entry points and the small state readers and writers that the screen's layouts use
// to read values from Compose state.

private fun readLotteryScreenFlag0(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag1(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag2(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag3(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag4(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag5(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag6(state: State<Boolean>) = state.value

private fun readLotteryScreenFlag7(state: State<Boolean>) = state.value

/**
 * Returns the map held at call time. A read of value inside a composition or derivedStateOf is
 * recorded as a snapshot read, so that scope recalculates when the state changes.
 */
private fun readLotteryLayoutGames(state: State<Map<GameId, Lottery>>) = state.value

private fun readLotteryBannerProgress(state: State<Float>) = state.value

private fun readGameResultBannerProgress(state: State<Float>) = state.value

private fun readBuyOneClickLayoutGames(state: State<Map<GameId, Lottery>>) = state.value

private fun readBuyOneClickLayoutCount(state: State<Int>) = state.value

private fun readBuyOneClickLayoutFlag(state: State<Boolean>) = state.value

private fun readBuyOneClickListGames(state: State<Map<GameId, Lottery>>) = state.value

private fun readBuyOneClickScreenFlag(state: State<Boolean>) = state.value

private fun readBuyOneClickScreenPaySystems(state: State<List<PaySystem>>) = state.value

private fun readBuyOneClickScreenBalance(state: State<Balance>) = state.value

private fun readBuyOneClickScreenCount(state: State<Int>) = state.value

private fun readScannerLayoutProgress(state: State<Float>) = state.value

private fun readBlitzGamesLayoutGames(state: State<BlitzAllGames>) = state.value

/**
 * These two internal helpers read and write a MutableState of Long, the same state type as
 * blurredGameId. The writer's assignment notifies any scope that read the value.
 */
internal fun readBlitzGamesLayoutValue(state: MutableState<Long>): Long = state.value

internal fun writeBlitzGamesLayoutValue(state: MutableState<Long>, value: Long) {
    state.value = value
}

/**
 * These previews take their view models from the providers, which hand out the preview
 * implementations in inspection mode.
 */
@PreviewScreen
@Composable
fun Preview_LotteryScreen() {
    // The arguments are positional, so their order must match LotteryScreen's parameters: auth,
    // link, banner, lottery, one-click, blitz, news, then the trigger. The trigger starts false,
    // so no scroll runs in preview.
    PreviewScreen {
        LotteryScreen(
            provideAuthViewModel(),
            provideLinkViewModel(AppLinkNavigator()),
            provideBannerViewModel(),
            provideLotteryViewModel(),
            provideBuyOneClickViewModel(),
            provideBlitzViewModel(),
            provideHomeNewsViewModel(),
            remember { mutableStateOf(false) }
        )
    }
}

@PreviewLayout
@Composable
fun Preview_LotteryLayout() {
    // Previews only the paged lottery banners, driven by the provided lottery view model.
    PreviewLayout {
        LotteryLayout(provideLotteryViewModel())
    }
}
