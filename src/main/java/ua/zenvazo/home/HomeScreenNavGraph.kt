/*
 * Builds the home area's navigation graph by returning a NavGraphBuilder extension lambda that
 * registers feature sub-graphs and single-screen destinations in one place. Each view model, the
 * context and the navigation controller are passed in once and handed to every graph or screen
 * that needs them, so those destinations share the same instances. Balance, user and app-version
 * data arrive as Compose State holders. When each one is read depends on where the read sits: in
 * the builder body it happens when the graph is built, and inside a destination or layout lambda
 * it happens when that content composes.
 */
package ua.zenvazo.home

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.net.toUri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.norrovo.app.shared.analyze.AnalyzeGraph
import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.home.AboutScreen
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.home.SupportScreen
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.location.LocationGraph
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.news.NewsGraph
import com.norrovo.app.shared.news.NewsViewModel
import com.norrovo.app.shared.pdf.PdfScreen
import com.norrovo.app.shared.promo.ActionTournamentGraph
import com.norrovo.app.shared.results.ResultGraph
import com.norrovo.app.shared.settings.AppUpdateScreen
import com.norrovo.app.shared.settings.SettingsGraph
import com.norrovo.app.shared.settings.SettingsViewModel
import com.norrovo.app.shared.stats.StatsScreen
import com.norrovo.app.shared.web.WebScreen
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.balance.Balance
import ua.zenvazo.balance.BalanceGraph
import ua.zenvazo.blitz.BlitzViewModel
import ua.zenvazo.blitz.BlitzWebScreen
import ua.zenvazo.blitz.ticket.BlitzTicketGraph
import ua.zenvazo.blitz.ticket.InstantTicketGraph
import ua.zenvazo.favorite.FavoriteGraph
import ua.zenvazo.favorite.FavoriteViewModel
import ua.zenvazo.limit.LimitScreen
import ua.zenvazo.lottery.BuyOneClickViewModel
import ua.zenvazo.lottery.LotteryGraph
import ua.zenvazo.messages.MessagesGraph
import ua.zenvazo.messages.MessagesViewModel
import ua.zenvazo.order.OrderGraph
import ua.zenvazo.pay.PayGraph
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.pay.PayWebScreen
import ua.zenvazo.scanner.ScannerGraph
import ua.zenvazo.shop.ShopFirstUsageScreen
import ua.zenvazo.shop.ShopScreen
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.ticket.TicketGraph
import ua.zenvazo.ticket.TicketViewModel
import ua.zenvazo.user.UiUser
import ua.zenvazo.user.UserGraph
import ua.zenvazo.user.UserViewModel
import ua.zenvazo.youtube.YoutubeScreen

/**
 * The function composes nothing itself; it only returns the builder lambda, which the caller runs
 * as a graph builder. The builder body reads several State values once, when it runs: the balance,
 * withdrawMin, and the email, phone and name fields given to ActionTournamentGraph. The tournament
 * user name joins surname, name and patronymic with single spaces after dropping blank parts. For
 * example, surname "A", name "B" and a blank patronymic give "A B", and all blank gives "".
 * AnalyzeGraph is always built with analysis enabled, and its favorite, order and
 * result-collection callbacks all share the same combination view model instance.
 */
@Suppress("MatchingDeclarationName")
internal fun HomeScreenNavGraph(
    homeViewModel: HomeViewModel,
    authViewModel: AuthViewModel,
    userViewModel: UserViewModel,
    payViewModel: PayViewModel,
    shopViewModel: ShopViewModel,
    linkViewModel: LinkViewModel,
    bannerViewModel: BannerViewModel,
    lotteryViewModel: LotteryViewModel,
    buyOneClickViewModel: BuyOneClickViewModel,
    blitzViewModel: BlitzViewModel,
    newsViewModel: NewsViewModel,
    doubleClickTrigger: MutableState<Boolean>,
    ticketViewModel: TicketViewModel,
    messagesViewModel: MessagesViewModel,
    settingsViewModel: SettingsViewModel,
    combinationViewModel: CombinationViewModel,
    favoriteViewModel: FavoriteViewModel,
    balanceDelegate: State<Balance>,
    userDelegate: State<UiUser>,
    isLatestAppVersionDelegate: State<Boolean>,
    context: Context,
    navController: NavHostController
): NavGraphBuilder.() -> Unit = {
    UserGraph(
        homeViewModel = homeViewModel,
        authViewModel = authViewModel,
        userViewModel = userViewModel,
        balance = balanceDelegate.value.value
    )
    BalanceGraph(
        withdrawMin = userDelegate.value.withdrawMin,
        homeViewModel = homeViewModel,
        userViewModel = userViewModel,
        payViewModel = payViewModel
    )
    PayGraph(
        homeViewModel = homeViewModel,
        payViewModel = payViewModel,
        shopViewModel = shopViewModel
    )
    LotteryGraph(
        linkViewModel = linkViewModel,
        authViewModel = authViewModel,
        homeViewModel = homeViewModel,
        bannerViewModel = bannerViewModel,
        lotteryViewModel = lotteryViewModel,
        buyOneClickViewModel = buyOneClickViewModel,
        blitzViewModel = blitzViewModel,
        payViewModel = payViewModel,
        shopViewModel = shopViewModel,
        newsViewModel = newsViewModel,
        doubleClickTrigger = doubleClickTrigger
    )
    TicketGraph(
        homeViewModel = homeViewModel,
        payViewModel = payViewModel,
        shopViewModel = shopViewModel,
        ticketViewModel = ticketViewModel
    )
    InstantTicketGraph()
    BlitzTicketGraph()
    OrderGraph(
        homeViewModel = homeViewModel,
        payViewModel = payViewModel,
        shopViewModel = shopViewModel
    )
    composable<ShopScreen> {
        // The route arguments are decoded from the back stack entry with toRoute into the
        // ShopScreen route type. The shop and home view models are the same instances that
        // PayGraph, TicketGraph, OrderGraph and FavoriteGraph receive.
        ShopScreen(
            args = it.toRoute(),
            shopViewModel = shopViewModel,
            homeViewModel = homeViewModel
        )
    }
    composable<ShopFirstUsageScreen> {
        // No route arguments or view models are passed; the destination is matched by its route
        // type alone.
        ShopFirstUsageScreen()
    }
    ResultGraph()
    MessagesGraph(
        messagesViewModel = messagesViewModel,
        linkViewModel = linkViewModel
    )
    ScannerGraph(
        homeViewModel = homeViewModel,
        payViewModel = payViewModel
    )
    SettingsGraph(
        settingsViewModel = settingsViewModel,
        appVersionLayout = {
            AppUpdateLayout(
                isLatestAppVersion = isLatestAppVersionDelegate.value
            )
        }
    )
    composable<AppUpdateScreen> {
        // The notice text is a fixed Ukrainian literal here rather than a resource lookup. The
        // screen gets the same settings view model that SettingsGraph uses.
        AppUpdateScreen(
            settingsViewModel = settingsViewModel,
            text = "Доступна нова версія додатку"
        )
    }
    composable<AboutScreen> {
        // Takes nothing from the graph, so it needs no route arguments or shared state.
        AboutScreen()
    }
    composable<SupportScreen> {
        // Like AboutScreen, it is registered with no arguments and no view models.
        SupportScreen()
    }
    composable<WebScreen> {
        // Only the decoded route arguments are passed, so this web screen has no access to the
        // shared view models.
        WebScreen(args = it.toRoute())
    }
    composable<PayWebScreen> {
        // Gets the same pay and shop view model instances as PayGraph, TicketGraph and the shop
        // destination, alongside its own route arguments.
        PayWebScreen(
            args = it.toRoute(),
            payViewModel = payViewModel,
            shopViewModel = shopViewModel
        )
    }
    composable<BlitzWebScreen> {
        // The blitz token is read from the user State inside the destination content. It is
        // therefore taken when this screen composes, not when the graph is built, unlike the user
        // fields given to ActionTournamentGraph.
        BlitzWebScreen(
            args = it.toRoute(),
            blitzToken = userDelegate.value.blitzToken,
            homeViewModel = homeViewModel,
            authViewModel = authViewModel,
            payViewModel = payViewModel
        )
    }
    composable<YoutubeScreen>(
        enterTransition = {
            slideInHorizontally(initialOffsetX = { -it }) + fadeIn(animationSpec = tween(400))
        },
        exitTransition = {
            slideOutHorizontally(targetOffsetX = { -it }) + fadeOut(animationSpec = tween(400))
        },
        popEnterTransition = {
            slideInHorizontally(initialOffsetX = { it }) + fadeIn(animationSpec = tween(400))
        },
        popExitTransition = {
            slideOutHorizontally(targetOffsetX = { it }) + fadeOut(animationSpec = tween(400))
        }
    ) {
        // The transitions above mirror each other. Entering slides in from the left, because the
        // initial offset is the negative full width: on a 1080 px wide screen it starts at x =
        // -1080. Exiting slides out to the left. Pop enter comes in from the right and pop exit
        // leaves to the right. Only the fades use tween(400); the slides use their default
        // animation spec.
        YoutubeScreen(args = it.toRoute())
    }
    ActionTournamentGraph(
        email = userDelegate.value.email,
        phone = userDelegate.value.phone,
        userName = listOf(
            userDelegate.value.surname,
            userDelegate.value.name,
            userDelegate.value.patronymic
        ).filter(String::isNotBlank).joinToString(" "),
        // Tournament games open through the blitz lobby or the game's web screen; guests get the
        // authorize dialog instead.
        onSelectGameLobby = BlitzGameClickHandler(context, authViewModel, navController),
        onSelectGame = WebGameClickHandler(context, authViewModel, navController)
    )
    NewsGraph()
    composable<PdfScreen> {
        // The PDF screen receives only its decoded route arguments. It is registered after
        // NewsGraph and before FavoriteGraph and AnalyzeGraph, which take the favorite and
        // combination view models.
        PdfScreen(args = it.toRoute())
    }
    FavoriteGraph(
        homeViewModel = homeViewModel,
        shopViewModel = shopViewModel
    )
    AnalyzeGraph(
        homeViewModel = homeViewModel,
        combinationViewModel = combinationViewModel,
        enableAnalyze = true,
        onAddFavorite = FavoriteAddHandler(favoriteViewModel, context, combinationViewModel),
        onRemoveFavorite = FavoriteRemoveHandler(favoriteViewModel, context, combinationViewModel),
        onSyncFavorite = FavoriteSyncHandler(favoriteViewModel),
        onOrder = GameTicketHandler(combinationViewModel),
        onCollectResults = {
            HomeResultCollectors(favoriteViewModel, shopViewModel, combinationViewModel, context, navController).Content()
        }
    )
    composable<StatsScreen> {
        // Orders made from the statistics go through its own combination view model.
        with(StatsRouteContent(shopViewModel, context, navController)) { Content(it) }
    }
    LocationGraph()
    composable<LimitScreen> {
        // The limit screen gets the shared home and pay view models and no route arguments. It is
        // the last destination registered by the builder.
        LimitScreen(
            homeViewModel = homeViewModel,
            payViewModel = payViewModel
        )
    }
}
