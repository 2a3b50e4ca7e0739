package ua.zenvazo.balance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.WITHDRAW_LIMIT_MAX
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.PullRefresh
import com.norrovo.app.shared.ui.TabItem
import com.norrovo.app.shared.ui.Tabs
import ua.zenvazo.pay.PayRoutes
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.ui.FlipLayout
import ua.zenvazo.utils.collectResult

@Composable
fun BalanceScreen(
    withdrawMin: Double,
    homeViewModel: HomeViewModel,
    payViewModel: PayViewModel
) {
    // Throws ClassCastException if the provided navigation controller is not a NavHostController.
    val navController = LocalHomeNavigation.current as NavHostController
    val refreshing by payViewModel.refreshing.collectAsStateWithLifecycle()
    val balance by payViewModel.balance.collectAsStateWithLifecycle()

    payViewModel.collectResult { }

    // Survives configuration changes and process recreation. The income tab opens by default.
    val selectedTab = rememberSaveable { mutableStateOf(BalanceTab.INCOME) }

    // This list is rebuilt on every recomposition, and its order sets the order of the tabs.
    val tabItems = listOf(
        TabItem(BalanceTab.INCOME, "Поповнити") {
            IncomeTabContent(
                homeViewModel = homeViewModel,
                payViewModel = payViewModel,
                onFocusChanged = { focused -> homeViewModel.setInputFocused(focused) }
            )
        },
        TabItem(BalanceTab.WITHDRAW, "Вивести") {
            WithdrawTabContent(
                payViewModel = payViewModel,
                withdrawMin = withdrawMin,
                withdrawMax = WITHDRAW_LIMIT_MAX
            )
        },
        TabItem(BalanceTab.PROMO, "Промокод") {
            PromoCodeTabContent(payViewModel)
        },
        TabItem(BalanceTab.HISTORY, "Історія") {
            HistoryTabContent(payViewModel)
        }
    )

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition.
    // All three routes name this screen, so pay flows navigate back to it.
    LaunchedEffect(Unit) {
        payViewModel.setRoutes(
            navController = navController,
            routes = PayRoutes(
                BalanceScreen::class.qualifiedName.toString(),
                BalanceScreen::class.qualifiedName.toString(),
                BalanceScreen::class.qualifiedName.toString()
            )
        )

        // Installs a no-op last-order callback while on this screen.
        payViewModel.setOnGetLastOrder { }
        homeViewModel.setOnBalanceBackPressed { navController.popBackStack() }
    }

    // Clears the back handler when the screen leaves composition, so homeViewModel no longer holds
    // a lambda that pops this navController.
    DisposableEffect(Unit) {
        onDispose {
            homeViewModel.setOnBalanceBackPressed { }
        }
    }

    PullRefresh(
        refreshing = refreshing,
        onRefresh = { payViewModel.refresh() }
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Spacer(modifier = Modifier.height(16.dp))

            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Заголовок "Мій рахунок"
                Header1(text = "Мій рахунок")
                Spacer(modifier = Modifier.height(16.dp))

                // Анимация баланса
                FlipLayout(
                    frontComponent = { BalanceFront(balance) },
                    backComponent = { BalanceTop(balance.toString()) }
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Tabs(
                modifier = Modifier.fillMaxWidth(),
                items = tabItems,
                selectedTabNumber = selectedTab,
                withUnderlineDefaultIndicator = true,
                withRippleToIndicator = true
            )
        }
    }
}
