package ua.zenvazo.lottery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.results.ResultDetailsScreen
import com.norrovo.app.shared.utils.navigateTo
import ua.zenvazo.game.GameScreen

// Shows each game's lottery and its last result in a horizontal pager.
@Composable
fun LotteryLayout(lotteryViewModel: LotteryViewModel) {
    val navController = LocalHomeNavigation.current
    // Collection pauses while the lifecycle is below STARTED.
    val state by lotteryViewModel.lotteries.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        state.forEach { (game, lottery) ->
            val result = lottery.gameInfo.lastResult
            // Remembered by its place in the loop, so each game keeps its own page. Reordering the
            // list moves saved pages onto other games. The count is always 2, even when there is
            // no result.
            val pagerState = rememberPagerState(pageCount = { 2 })
            val configuration = LocalConfiguration.current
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
                    0 -> LotteryBanner(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        lottery = lottery,
                    ) {
                        navController.navigateTo(GameScreen(game))
                    }

                    // Without a last result this page stays empty but can still be swiped to.
                    1 -> result?.let {
                        GameResultBanner(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            gameResult = it,
                        ) {
                            navController.navigateTo(ResultDetailsScreen(game))
                        }
                    }
                }
            }
            // Added after every game, including the last.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
