package ua.zenvazo.lottery

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.news.NewsViewModel
import com.norrovo.app.shared.ui.LoadingBox
import com.norrovo.app.shared.ui.PullRefresh
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.blitz.BlitzViewModel
import ua.zenvazo.utils.collectResult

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
    val bannerRefreshing by bannerViewModel.refreshing.collectAsStateWithLifecycle()
    val bannerLoading by bannerViewModel.loading.collectAsStateWithLifecycle()

    val lotteryRefreshing by lotteryViewModel.refreshing.collectAsStateWithLifecycle()
    val lotteryLoading by lotteryViewModel.loading.collectAsStateWithLifecycle()

    val blitzRefreshing by blitzViewModel.refreshing.collectAsStateWithLifecycle()
    val blitzLoading by blitzViewModel.loading.collectAsStateWithLifecycle()

    val newsRefreshing by newsViewModel.refreshing.collectAsStateWithLifecycle()
    val newsLoading by newsViewModel.loading.collectAsStateWithLifecycle()

    bannerViewModel.collectResult(onCollect = LotteryScreenResultCallback)
    lotteryViewModel.collectResult(onCollect = LotteryScreenOnResult2)
    blitzViewModel.collectResult(onCollect = LotteryScreenOnResult3)
    newsViewModel.collectResult(onCollect = LotteryScreenOnResult4)

    // The first game type is not shown in the list.
    val order = BlitzGameType.entries.drop(1)

    val listState = rememberLazyListState()

    // Scrolls the list back to the top when the trigger is set.
    LaunchedEffect(doubleClickTrigger.value) {
        // The effect also reruns when the key turns false, and this check stops that reset from
        // scrolling a second time.
        if (doubleClickTrigger.value) {
            listState.animateScrollToItem(0)
            // Resetting the key to false lets the next double click change the effect key again
            // and restart this effect. If it stayed true, a second trigger would not rerun it.
            doubleClickTrigger.value = false
        }
    }

    // The full loading overlay shows while any of the four sources is loading. Refreshes use the
    // pull indicator instead.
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
