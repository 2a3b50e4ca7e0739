package ua.zenvazo.lottery

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.news.NewsViewModel
import com.norrovo.app.shared.ui.LazyColumnScrollable

import ua.zenvazo.blitz.BlitzViewModel

/** Content shown inside the lottery screen's pull-to-refresh box: the scrollable list of blocks. */
internal fun LotteryScreenPullRefreshContent(
    listState: LazyListState,
    blitzGameTypes: List<BlitzGameType>,
    bannerViewModel: BannerViewModel,
    linkViewModel: LinkViewModel,
    lotteryViewModel: LotteryViewModel,
    buyOneClickViewModel: BuyOneClickViewModel,
    blitzViewModel: BlitzViewModel,
    newsViewModel: NewsViewModel
): @Composable BoxScope.() -> Unit = {
    LazyColumnScrollable(
        state = listState,
        contentPadding = PaddingValues(0.dp),
        content = LotteryScreenListContent(
            blitzGameTypes = blitzGameTypes,
            blitzViewModel = blitzViewModel,
            linkViewModel = linkViewModel,
            buyOneClickViewModel = buyOneClickViewModel,
            bannerViewModel = bannerViewModel,
            lotteryViewModel = lotteryViewModel,
            newsViewModel = newsViewModel
        )
    )
}
