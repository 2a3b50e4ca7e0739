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
 * The returned builder reads balanceDelegate and userDelegate when it runs, for the arguments of
 * UserGraph, BalanceGraph and ActionTournamentGraph. Those destinations get the values from that
 * moment, not later changes. BlitzWebScreen reads userDelegate inside its own composable, at
 * composition.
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
        // collectAsState recomposes this route when the flag changes, so the screen switches to
        // ShopScreen as soon as isFirstUsage turns false.
        val isFirstUsage by shopViewModel.shopFirstUsageViewModel.isFirstUsage.collectAsState()
        if (isFirstUsage) {
            ShopFirstUsageScreen()
        } else {
            // Reports from the shop open in PdfScreen with the fixed title "Звіт".
            ShopScreen(
                viewModel = shopViewModel,
                onOpenPdf = {
                    homeViewModel.onNavigateClick(PdfScreen(url = it, title = "Звіт"))
                }
            )
        }
    }
    composable<ShopFirstUsageScreen> {
        // The first-usage screen is also its own route, shown regardless of the flag.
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
        appUpdateRoot = {
            AppUpdateScreen(
                isLatestAppVersion = isLatestAppVersionDelegate.value
            )
        }
    )
    composable<AppUpdateScreen> {
        // This route gets settingsViewModel. The SettingsGraph root variant gets only the
        // latest-version flag.
        AppUpdateScreen(
            settingsViewModel = settingsViewModel
        )
    }
    composable<AboutScreen> {
        AboutScreen()
    }
    composable<SupportScreen> {
        SupportScreen()
    }
    composable<WebScreen> {
        WebScreen()
    }
    composable<PayWebScreen> {
        // After a payment, the cart's lottery list is refreshed first, then the cart itself.
        PayWebScreen(
            payViewModel = payViewModel,
            onUpdateBalance = {
                shopViewModel.shopCartViewModel.updateLotteryList()
                shopViewModel.shopCartViewModel.update()
            }
        )
    }
    composable<BlitzWebScreen> {
        // userDelegate.value is read here at composition, so this screen sees the current user.
        BlitzWebScreen(
            homeViewModel = homeViewModel,
            authViewModel = authViewModel,
            payViewModel = payViewModel,
            userUi = userDelegate.value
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
        // Opening this screen slides it in from the left, a full width, with a 400 ms fade. Going
        // back slides it the other way, so push and pop mirror each other.
        YoutubeScreen(args = it.toRoute())
    }
    ActionTournamentGraph(
        email = userDelegate.value.email,
        phoneNumber = userDelegate.value.phone,
        parceiptionPersonFullName = listOf(
            userDelegate.value.surname,
            userDelegate.value.name,
            userDelegate.value.patronymic
        ).filter(String::isNotBlank).joinToString(" "),
        onOpenCheck = { sign ->
            if (authViewModel.isAuthorized) {
                // runCatching drops any failure of startActivity, for example when no app handles
                // ACTION_VIEW. The tap then does nothing and shows no error.
                runCatching {
                    // The sign goes straight into the path of the link that is opened.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("https://tournament.example/q/${sign}").toUri()
                        )
                    )
                }
            } else {
                // Unauthorized users go to the auth screen instead of the external page. The sign
                // is not kept for after login.
                navController.navigate(AuthScreen())
            }
        },
        onButtonClick = { link, _, _ ->
            if (authViewModel.isAuthorized) {
                runCatching {
                    // The link from the tournament button is opened as given, with no check of its
                    // scheme.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            link.toUri()
                        )
                    )
                }
            } else {
                navController.navigate(AuthScreen())
            }
        }
    )
    NewsGraph()
    composable<PdfScreen> {
        PdfScreen()
    }
    FavoriteGraph(
        homeViewModel = homeViewModel,
        shopViewModel = shopViewModel
    )
    AnalyzeGraph(
        homeViewModel = homeViewModel,
        combinationViewModel = combinationViewModel,
        analyzeImportEnable = true,
        onAnalyzeDetails = { type, number ->
            favoriteViewModel.update()
            when (type) {
                // A plain click on STEM loads the number as a combination with counter = true. A
                // long click on COUNTER does the same with counter = false.
                Analyze.Type.STEM -> {
                    combinationViewModel.setCombination(
                        number = number,
                        counter = true
                    )
                    // update() runs after setCombination so that it works on the combination just
                    // set.
                    combinationViewModel.update()
                }
                // For COUNTER, number is treated as a URI and opened in an external viewer.
                Analyze.Type.COUNTER -> {
                    runCatching {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                number.toUri()
                            )
                        )
                    }
                }
            }
        },
        onAnalyzeDetailsLongClick = { type, number ->
            favoriteViewModel.update()
            when (type) {
                // A long click on STEM shares a link built from the number instead of loading it.
                // This call is not inside runCatching, so a failure here is not swallowed.
                Analyze.Type.STEM -> {
                    context.startActivity(
                        Intent(Intent.ACTION_SEND).apply {
                            putExtra(Intent.EXTRA_TEXT, "https://share.example/${number}")
                            // `this.` is required because the `type` lambda parameter shadows
                            // Intent.type inside apply. A bare `type` would name the read-only
                            // Analyze type and fail to compile.
                            this.type = "text/plain"
                        }
                    )
                }
                Analyze.Type.COUNTER -> {
                    combinationViewModel.setCombination(
                        number = number,
                        counter = false
                    )
                    combinationViewModel.update()
                }
            }
        },
        analyzeFavorite = {
            favoriteViewModel.update()
        },
        onAnalyze = { number, counter ->
            combinationViewModel.setCombination(
                number = number,
                counter = counter
            )
            combinationViewModel.update()
        }
    ) {
        // onImport refreshes favorites before opening Favorite with the analyze-import action, so
        // the list shown there is up to date.
        AnalyzeScreen(
            combinationViewModel = combinationViewModel,
            onShop = {
                shopViewModel.navigateTo(ShopScreen())
            },
            onImport = {
                favoriteViewModel.update()
                navController.navigate(
                    Favorite.Destination.Main(
                        key = null,
                        action = PurchasesHelperAction.ANALYZE_IMPORT()
                    )
                )
            },
            onPeriodicUpdate = { digit ->
                navController.navigate(
                    Analyze.Destination.PeriodicUpdate(
                        digit = digit
                    )
                )
            },
            onLottery = {
                navController.navigate(
                    Lottery.Destination.Filters(
                        slug = Lottery.UKRAINE_SLUG,
                        advanced = true
                    )
                )
            },
            onShare = { mode ->
                runCatching {
                    context.startActivity(
                        Intent(Intent.ACTION_SEND).apply {
                            // mode true shares the link with the kitchenId=1 query; false shares
                            // the bare link.
                            if (mode) {
                                putExtra(Intent.EXTRA_TEXT, "https://share.example/?kitchenId=1")
                            } else {
                                putExtra(Intent.EXTRA_TEXT, "https://share.example")
                            }
                            // A bare `type` here sets Intent.type, because onShare's parameter is
                            // named `mode` and nothing shadows it.
                            type = "text/plain"
                        }
                    )
                }
            }
        )
    }
    composable<StatsScreen> {
        // The safe-call chain passes null whenever lotteryListViewModel, or any link after it, is
        // null. StatsScreen must accept a null homeViewModel.
        StatsScreen(
            homeViewModel = shopViewModel.lotteryListViewModel?.lotteryViewModel?.homeViewModel,
            onDrawStats = { drawId, slug ->
                navController.navigate(
                    Lottery.Destination.Draw(
                        slug = slug,
                        drawId = drawId
                    )
                )
            },
            onStats = {
                runCatching {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("https://stats.gov.ua/").toUri()
                        )
                    )
                }
            },
            onSite = {
                runCatching {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("https://site.example/").toUri()
                        )
                    )
                }
            },
            onRate = {
                context.market(
                    uri = "market://details?id=ua.zenvazo",
                    webUri = "https://play.google.com/store/apps/details?id=ua.zenvazo"
                )
            }
        ) {
            StatsTitleView()
        }
    }
    LocationGraph()
    composable<LimitScreen> {
        // onPayClick requests Deposit and then ChooseDeposit, in that order, for the same aptId.
        // Swapping the two calls changes which screen ends up on top.
        LimitScreen(
            payViewModel = payViewModel,
            onDetailsClick = { apt ->
                homeViewModel.onNavigateClick(
                    Limit.Destinations.Details(
                        aptId = apt.id,
                        gamb = apt.gamb
                    )
                )
            },
            onPayClick = { apt ->
                homeViewModel.onNavigateClick(
                    Profile.Destinations.Balance.Deposit(
                        aptId = apt.id
                    )
                )
                homeViewModel.onNavigateClick(
                    Profile.Destinations.Balance.ChooseDeposit(
                        aptId = apt.id
                    )
                )
            }
        )
    }
}
