/*
 * Lays out the home screen inside a Box. It draws a modal navigation drawer whose side panel is
 * built by HomeScreenDrawerContent and whose main panel is built by HomeScreenColumnContent, then
 * a bottom-aligned column holding a popup and the bottom bar. The class only stores the
 * dependencies handed to its constructor and forwards subsets of them to those builders. One
 * drawerState is shared by the drawer, its panel and the bottom bar, and doubleClickTrigger is
 * shared by the main panel and the bottom bar. Because the column is emitted after the drawer, the
 * Box draws it on top of the drawer's content.
 */
package ua.zenvazo.home

import android.content.Context

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.norrovo.app.shared.banner.BannerViewModel
import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.core.MainUiState
import com.norrovo.app.shared.home.BottomBar
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.link.LinkViewModel
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.news.NewsViewModel
import com.norrovo.app.shared.settings.SettingsViewModel
import com.norrovo.app.shared.ui.GradientLinear
import com.norrovo.app.shared.ui.Popup

import kotlinx.coroutines.CoroutineScope

import ua.zenvazo.auth.AuthViewModel
import ua.zenvazo.balance.Balance
import ua.zenvazo.blitz.BlitzViewModel
import ua.zenvazo.favorite.FavoriteViewModel
import ua.zenvazo.lottery.BuyOneClickViewModel
import ua.zenvazo.messages.MessagesViewModel
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.ticket.TicketViewModel
import ua.zenvazo.user.UiUser
import ua.zenvazo.user.UserViewModel

/**
 * The State and MutableState fields are read during composition, so the parts that read their
 * values recompose when they change. The plain values, such as gesturesDisabled and context, stay
 * fixed for the lifetime of an instance.
 */
internal class HomeScreenBlurContent(
    private val drawerState: DrawerState,
    private val userViewModel: UserViewModel,
    private val navController: NavHostController,
    private val messagesViewModel: MessagesViewModel,
    private val balance: State<Balance>,
    private val settingsCounter: State<Int>,
    private val scope: CoroutineScope,
    private val slideWithKeyboardFactor: MutableState<Float>,
    private val homeViewModel: HomeViewModel,
    private val backgroundGradient: MutableState<GradientLinear>,
    private val onBackPressed: (Context) -> Unit,
    private val gesturesDisabled: Boolean,
    private val bottomBarHeight: State<Dp>,
    private val authViewModel: AuthViewModel,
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
    private val settingsViewModel: SettingsViewModel,
    private val combinationViewModel: CombinationViewModel,
    private val user: State<UiUser>,
    private val isLatestAppVersion: State<Boolean>,
    private val context: Context,
    private val favoriteViewModel: FavoriteViewModel,
    private val mainUiState: MainUiState,
    private val bottomBar: MutableState<BottomBar>,
    private val shopTicketCount: State<Int>
) {
    // Must run inside a Box, since the bottom column is positioned with BoxScope.align. Both
    // children fill the same Box, and the later column is layered over the drawer.
    @Composable
    fun BoxScope.Content() {
        // With gesturesEnabled set to false, user swipes and scrim taps cannot open or close the
        // drawer; it moves through drawerState calls. Each builder is constructed and immediately
        // invoked whenever its slot recomposes, so a fresh instance reads the current arguments
        // each time.
        ModalNavigationDrawer(
            drawerState = drawerState,
            gesturesEnabled = false,
            drawerContent = {
                HomeScreenDrawerContent(
                    userViewModel = userViewModel,
                    navController = navController,
                    messagesViewModel = messagesViewModel,
                    drawerState = drawerState,
                    balance = balance,
                    settingsCounter = settingsCounter,
                    scope = scope
                )()
            },
            content = {
                HomeScreenColumnContent(
                    slideWithKeyboardFactor = slideWithKeyboardFactor,
                    homeViewModel = homeViewModel,
                    backgroundGradient = backgroundGradient,
                    navController = navController,
                    onBackPressed = onBackPressed,
                    gesturesDisabled = gesturesDisabled,
                    balance = balance,
                    bottomBarHeight = bottomBarHeight,
                    authViewModel = authViewModel,
                    userViewModel = userViewModel,
                    payViewModel = payViewModel,
                    shopViewModel = shopViewModel,
                    linkViewModel = linkViewModel,
                    bannerViewModel = bannerViewModel,
                    lotteryViewModel = lotteryViewModel,
                    buyOneClickViewModel = buyOneClickViewModel,
                    blitzViewModel = blitzViewModel,
                    newsViewModel = newsViewModel,
                    doubleClickTrigger = doubleClickTrigger,
                    ticketViewModel = ticketViewModel,
                    messagesViewModel = messagesViewModel,
                    settingsViewModel = settingsViewModel,
                    combinationViewModel = combinationViewModel,
                    user = user,
                    isLatestAppVersion = isLatestAppVersion,
                    context = context,
                    favoriteViewModel = favoriteViewModel
                )()
            }
        )
        // Aligned to the bottom of the surrounding Box; the popup sits directly above the bar
        // because Column stacks its children from top to bottom.
        Column(Modifier.align(Alignment.BottomCenter)) {
            Popup(Modifier.padding(horizontal = 16.dp), mainUiState.showPopup, mainUiState.popup.value)
            // zIndex(1f) draws the bar above the popup where they overlap inside this column.
            // Reading bottomBar.value and shopTicketCount.value here recomposes the bar when
            // either changes. The setter lambda is wrapped in remember, so the same instance is
            // passed on every recomposition. BottomBar reports a new selection through it, and the
            // write to bottomBar comes back as the next current value.
            BottomBar(
                Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .zIndex(1f),
                homeViewModel,
                navController,
                bottomBar.value,
                remember { { newBottomBar: BottomBar -> bottomBar.value = newBottomBar } },
                shopTicketCount.value,
                drawerState,
                doubleClickTrigger
            )
        }
    }
}
