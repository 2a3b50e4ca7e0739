/*
 * Lays out the home screen as a vertical column, with HomeBar on top and a NavigationHost below it
 * whose graph starts at LotteryGraph and is built by HomeScreenNavGraph. Every input arrives
 * through the constructor, so invoke() takes no parameters. While composing, it reads the shared
 * State holders (keyboard slide factor, balance, bottom bar height), so it recomposes when they
 * change. The same navController and onBackPressed go to both HomeBar and NavigationHost, so the
 * bar and the hosted destinations work on one back stack. The view models and the user, balance
 * and version states pass straight through to HomeScreenNavGraph.
 */
package ua.zenvazo.home

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.core.LocalHomeBarHeight
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.news.NewsViewModel
import com.norrovo.app.shared.settings.SettingsViewModel
import com.norrovo.app.shared.ui.GradientLinear
import com.norrovo.app.shared.utils.NavigationHost
import com.norrovo.app.shared.utils.slideWithKeyboard
import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.balance.Balance
import ua.zenvazo.blitz.BlitzViewModel
import ua.zenvazo.favorite.FavoriteViewModel
import ua.zenvazo.lottery.BuyOneClickViewModel
import ua.zenvazo.lottery.LotteryGraph
import ua.zenvazo.messages.MessagesViewModel
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.ticket.TicketViewModel
import ua.zenvazo.user.UiUser
import ua.zenvazo.user.UserViewModel

/**
 * Holds everything the home column needs, so a caller can build it once and invoke it as a
 * composable. gesturesDisabled is a plain Boolean, so it is fixed for the life of the instance;
 * the State fields are read afresh on each composition. Its negation becomes enableOnBackPressed,
 * so disabling gestures also turns off the host's back handling.
 */
internal class HomeScreenColumnContent(
    private val slideWithKeyboardFactor: MutableState<Float>,
    private val homeViewModel: HomeViewModel,
    private val backgroundGradient: MutableState<GradientLinear>,
    private val navController: NavHostController,
    private val onBackPressed: (Context) -> Unit,
    private val gesturesDisabled: Boolean,
    private val balance: State<Balance>,
    private val bottomBarHeight: State<Dp>,
    private val authViewModel: AuthViewModel,
    private val userViewModel: UserViewModel,
    private val payViewModel: PayViewModel,
    private val shopViewModel: ShopViewModel,
    private val linkViewModel: LinkViewModel,
    private val bannerViewModel: BannerViewModel,
    private val lotteryViewModel: LotteryViewModel,
    private val buyOneClickViewModel: BuyOneClickViewModel,
    private val blitzViewModel: BlitzViewModel,
    private val newsViewModel: NewsViewModel,
    private val doubleClickTrigger: MutableState<Boolean>,
    private val ticketViewModel: TicketViewModel,
    private val messagesViewModel: MessagesViewModel,
    private val settingsViewModel: SettingsViewModel,
    private val combinationViewModel: CombinationViewModel,
    private val user: State<UiUser>,
    private val isLatestAppVersion: State<Boolean>,
    private val context: Context,
    private val favoriteViewModel: FavoriteViewModel,
) {
    /**
     * The operator lets an instance be called like a composable function, as content(). It must
     * run inside a composition because it reads CompositionLocals such as LocalHomeBarHeight and
     * LocalTheme.
     */
    @Composable
    operator fun invoke() {
        // fillMaxSize with Arrangement.Top stacks HomeBar and then the host from the top edge. The
        // slide modifier is chained in only when the keyboard factor is positive.
        Column(
            Modifier
                .fillMaxSize()
                .then(
                    if (slideWithKeyboardFactor.value > 0f) {
                        // The factor is read only inside the positive branch. For example, 0.4f
                        // passes 0.4f to slideWithKeyboard, while 0f or a negative value takes the
                        // else branch.
                        val sf = slideWithKeyboardFactor.value
                            Modifier.slideWithKeyboard(sf)
                    }
                    else {
                        // then() with the bare Modifier adds nothing, so the chain stays
                        // fillMaxSize alone when there is no keyboard slide.
                        Modifier
                    }
                )
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // zIndex(1f) draws the bar above the NavigationHost wherever the two overlap. Its top
            // padding comes from LocalHomeBarHeight. balance.value.value unwraps the State and
            // then the Balance's own value field, so HomeBar gets the raw balance and this column
            // recomposes when it changes.
            HomeBar(
                modifier = Modifier
                    .zIndex(1f)
                    .padding(horizontal = 8.dp, vertical = 0.dp)
                    .padding(top = LocalHomeBarHeight.current, bottom = 4.dp),
                homeViewModel = homeViewModel,
                backgroundGradient = backgroundGradient,
                balance = balance.value.value,
                navController = navController,
                onBackPressed = onBackPressed
            )

            // In a Column, fillMaxHeight takes the height left after HomeBar. The background comes
            // before the bottom padding, so the bottomBarHeight strip is painted with the theme
            // background too. HomeScreenNavGraph builds the home destinations; the State values it
            // gets are read when the graph is built.
            NavigationHost(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(LocalTheme.current.background)
                    .padding(bottom = bottomBarHeight.value),
                navigation = LocalHomeNavigation,
                startDestination = LotteryGraph,
                navController = navController,
                onBackPressed = onBackPressed,
                enableOnBackPressed = !gesturesDisabled,
                builder = HomeScreenNavGraph(
                    homeViewModel = homeViewModel,
                    authViewModel = authViewModel,
                    userViewModel = userViewModel,
                    payViewModel = payViewModel,
                    shopViewModel = shopViewModel,
                    linkViewModel = linkViewModel,
                    bannerViewModel = bannerViewModel,
                    lotteryViewModel = lotteryViewModel,
                    blitzViewModel = blitzViewModel,
                    buyOneClickViewModel = buyOneClickViewModel,
                    newsViewModel = newsViewModel,
                    doubleClickTrigger = doubleClickTrigger,
                    ticketViewModel = ticketViewModel,
                    messagesViewModel = messagesViewModel,
                    settingsViewModel = settingsViewModel,
                    combinationViewModel = combinationViewModel,
                    balanceDelegate = balance,
                    userDelegate = user,
                    isLatestAppVersionDelegate = isLatestAppVersion,
                    context = context,
                    navController = navController,
                    favoriteViewModel = favoriteViewModel,
                )
            )
        }
    }
}
