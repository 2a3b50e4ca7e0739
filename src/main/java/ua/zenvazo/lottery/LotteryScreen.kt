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

/**
 * Navigating to LotteryGraph opens LotteryScreen first. Every destination gets the same view model
 * instances passed in here, so state is shared across screens in this graph.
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

    composable<BuyOneClickScreen> {
        BuyOneClickScreen(
            homeViewModel = homeViewModel,
            lotteryViewModel = lotteryViewModel,
            buyOneClickViewModel = buyOneClickViewModel,
            payViewModel = payViewModel
        )
    }

    // The game and blitz graphs are nested in this graph, so their routes live under LotteryGraph.
    GameGraph(
        authViewModel = authViewModel,
        lotteryViewModel = lotteryViewModel,
        homeViewModel = homeViewModel,
        shopViewModel = shopViewModel,
        payViewModel = payViewModel
    )

    BlitzGameGraph()
}
