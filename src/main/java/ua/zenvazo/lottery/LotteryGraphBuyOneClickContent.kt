/*
 * Holds four view models and, when invoked as a composable navigation destination's content,
 * renders BuyOneClickScreen with exactly those instances.
 */
package ua.zenvazo.lottery

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel

import ua.zenvazo.pay.PayViewModel

class LotteryGraphBuyOneClickContent(
    private val homeViewModel: HomeViewModel,
    private val lotteryViewModel: LotteryViewModel,
    private val buyOneClickViewModel: BuyOneClickViewModel,
    private val payViewModel: PayViewModel
) {
    /**
     * The animation scope and back-stack entry fit the shape of a destination content lambda but
     * are never read; only the constructor's view models reach the screen.
     */
    @Composable
    operator fun invoke(
        AnimatedAnimatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        BuyOneClickScreen(
            homeViewModel = homeViewModel,
            lotteryViewModel = lotteryViewModel,
            buyOneClickViewModel = buyOneClickViewModel,
            payViewModel = payViewModel
        )
    }
}
