/*
 * Function object that refreshes the screen's four content view models by way of an authorization
 * check, usable wherever a () -> Unit is expected.
 */
package ua.zenvazo.lottery

import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.news.NewsViewModel
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.blitz.BlitzViewModel

class LotteryScreenAuthRefresh(
    private val authViewModel: AuthViewModel,
    private val bannerViewModel: BannerViewModel,
    private val lotteryViewModel: LotteryViewModel,
    private val blitzViewModel: BlitzViewModel,
    private val newsViewModel: NewsViewModel
) : () -> Unit {
    override fun invoke() {
        // The refreshes run inside the callback given to checkAuthorization, so whether and when
        // they happen is decided there.
        authViewModel.checkAuthorization {
            bannerViewModel.refresh()
            lotteryViewModel.refresh()
            blitzViewModel.refresh()
            newsViewModel.refresh()
        }
    }
}
