/*
 * Builds the lottery screen's lazy list as a function object over LazyListScope: a leading gap,
 * banners, lotteries, one-click purchase, one row per blitz game type, scanner, news and
 * license/support, each followed by its own spacer.
 */
package ua.zenvazo.lottery

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.banner.BannersHomeLayout
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.home.LicenseSupportHomeLayout
import com.norrovo.app.shared.home.NewsHomeLayout
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.news.NewsViewModel
import ua.zenvazo.blitz.BlitzViewModel

class LotteryScreenListContent(
    private val blitzGameTypes: List<BlitzGameType>,
    private val bannerViewModel: BannerViewModel,
    private val linkViewModel: LinkViewModel,
    private val lotteryViewModel: LotteryViewModel,
    private val buyOneClickViewModel: BuyOneClickViewModel,
    private val blitzViewModel: BlitzViewModel,
    private val newsViewModel: NewsViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            Spacer(Modifier.height(16.dp))
        }
        // Each layout shares an item with its trailing spacer, so the gap scrolls and is recycled
        // together with the content; gaps are 16 dp here and after scanner, news and license, and
        // 32 dp after the lottery, one-click and blitz rows.
        scope.item {
            BannersHomeLayout(bannerViewModel, linkViewModel)
            Spacer(Modifier.height(16.dp))
        }

        scope.item {
            LotteryLayout(lotteryViewModel)
            Spacer(Modifier.height(32.dp))
        }

        scope.item {
            BuyOneClickLayout(lotteryViewModel, buyOneClickViewModel)
            Spacer(Modifier.height(32.dp))
        }

        // Emits one item per entry of blitzGameTypes in list order, looked up by position; an
        // empty list adds no blitz rows, so the scanner follows the one-click block directly.
        scope.items(blitzGameTypes.size) { index ->
            val blitzGameType = blitzGameTypes[index]
            BlitzGamesLayout(
                blitzViewModel = blitzViewModel,
                gameType = blitzGameType,
            )
            Spacer(Modifier.height(32.dp))
        }

        scope.item {
            ScannerLayout()
            Spacer(Modifier.height(16.dp))
        }

        scope.item {
            NewsHomeLayout(newsViewModel)
            Spacer(Modifier.height(16.dp))
        }
        scope.item {
            LicenseSupportHomeLayout()
            Spacer(Modifier.height(16.dp))
        }
    }
}
