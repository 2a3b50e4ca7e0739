/*
 * Holds fixed composable lambdas for the lottery screen, each stored once in a field so callers
 * reuse the same instance. Three take a LazyItemScope receiver and fill lazy-list items: a plain
 * gap, the scanner block, and the license-support block, the last two each followed by a 16 dp
 * spacer. One draws the scanner icon. The other two are whole-screen entry points that fetch view
 * models from the provider functions and hand them to LotteryScreen or LotteryLayout.
 */
package ua.zenvazo.lottery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.home.LicenseSupportHomeLayout
import com.norrovo.app.shared.modules.provideBannerViewModel
import com.norrovo.app.shared.modules.provideLinkViewModel
import com.norrovo.app.shared.modules.provideLotteryViewModel
import com.norrovo.app.shared.modules.provideNewsViewModel
import com.norrovo.app.shared.ui.Colors

import ua.zenvazo.R
import ua.zenvazo.blitz.BlitzViewModel
import ua.zenvazo.link.AppLinkNavigator
import ua.zenvazo.modules.provideAuthViewModel
import ua.zenvazo.modules.provideBlitzViewModel
import ua.zenvazo.modules.provideBuyOneClickViewModel

object ComposableSingletonsLotteryScreenKt {
    /**
     * Lazy-list item that is only a 16 dp vertical gap.
     */
    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        androidx.compose.foundation.layout.Spacer(
            modifier = androidx.compose.ui.Modifier.height(
                16.dp
            )
        )
    }

    /**
     * The trailing spacer keeps the next lazy item 16 dp below the scanner block.
     */
    @JvmField
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        ScannerLayout()
        androidx.compose.foundation.layout.Spacer(
            modifier = androidx.compose.ui.Modifier.height(
                16.dp
            )
        )
    }

    /**
     * Same pattern as the scanner item: content first, then a 16 dp gap.
     */
    @JvmField
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        LicenseSupportHomeLayout()
        androidx.compose.foundation.layout.Spacer(
            modifier = androidx.compose.ui.Modifier.height(
                16.dp
            )
        )
    }

    /**
     * The null contentDescription makes accessibility services treat the icon as decorative, and
     * the tint recolors the vector white.
     */
    @JvmField
    val lambda4: @Composable () -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_lottery_scanner),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Colors.white),
        )
    }

    /**
     * The arguments go to LotteryScreen by position, so their order must match its parameter list.
     * The auth-sheet flag starts false, and remember keeps it across recompositions.
     */
    @JvmField
    val lambda5: @Composable () -> Unit = {
        val authViewModel = provideAuthViewModel()
        val linkViewModel = provideLinkViewModel(
            AppLinkNavigator(),
        )
        val bannerViewModel = provideBannerViewModel();
        val lotteryViewModel = provideLotteryViewModel()
        val buyOneClickViewModel = provideBuyOneClickViewModel()
        val blitzViewModel: BlitzViewModel = provideBlitzViewModel()
        val newsViewModel = provideNewsViewModel();
        val authSheetExpanded = remember { mutableStateOf(false) }
        LotteryScreen(
            authViewModel,
            linkViewModel,
            bannerViewModel,
            lotteryViewModel,
            buyOneClickViewModel,
            blitzViewModel,
            newsViewModel,
            authSheetExpanded
        )
    }

    /**
     * Needs only the lottery view model, unlike the full screen entry above.
     */
    @JvmField
    val lambda6: @Composable () -> Unit = {
        val lotteryViewModel = provideLotteryViewModel()
        LotteryLayout(lotteryViewModel)
    }
}
