/*
 * Captures seven view models and one shared Boolean state, then renders LotteryScreen with them
 * when invoked as a navigation destination's content. The same instances go to the screen on every
 * recomposition.
 */
package ua.zenvazo.lottery

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.news.NewsViewModel

import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.blitz.BlitzViewModel

class LotteryGraphLotteryContent(
    private val authViewModel: AuthViewModel,
    private val linkViewModel: LinkViewModel,
    private val bannerViewModel: BannerViewModel,
    private val lotteryViewModel: LotteryViewModel,
    private val buyOneClickViewModel: BuyOneClickViewModel,
    private val blitzViewModel: BlitzViewModel,
    private val newsViewModel: NewsViewModel,
    private val doubleClickTrigger: MutableState<Boolean>
) {
    /**
     * The animation scope and back-stack entry are accepted to match a destination content
     * signature but are not used here.
     */
    @Composable
    operator fun invoke(
        AnimatedAnimatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        LotteryScreen(
            authViewModel = authViewModel,
            linkViewModel = linkViewModel,
            bannerViewModel = bannerViewModel,
            lotteryViewModel = lotteryViewModel,
            buyOneClickViewModel = buyOneClickViewModel,
            blitzViewModel = blitzViewModel,
            newsViewModel = newsViewModel,
            doubleClickTrigger = doubleClickTrigger,
        )
    }
}
