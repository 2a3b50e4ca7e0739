/*
 * Builds the account balance screen: a header with a flippable balance card above four tabs for
 * top-up, withdrawal, promo code and history, all driven by a shared PayViewModel and
 * HomeViewModel. BalanceScreen reads the refreshing and balance flows lifecycle-aware. On first
 * composition it registers its navigation routes and back handler with the view models, and on
 * disposal it clears the state it set on HomeViewModel. WithdrawTabContent keeps the amount in
 * PayViewModel.withdraw and lets SumLayout check it against the limits and the won balance. It
 * then navigates to WithdrawScreen with that amount.
 */
package ua.zenvazo.balance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.verticalScrollbar
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.navigateTo
import com.norrovo.app.shared.utils.showRedirectDialog
import ua.zenvazo.core.AppClientConfig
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

/**
 * The caller supplies withdrawMin, which is passed only to the withdraw tab; the upper limit
 * always comes from the shared WITHDRAW_LIMIT_MAX constant.
 */
@Composable
fun BalanceScreen(
    withdrawMin: Double,
    homeViewModel: HomeViewModel,
    payViewModel: PayViewModel
) {
    val navController = LocalHomeNavigation.current
    val refreshing by payViewModel.refreshing.collectAsStateWithLifecycle()
    val balance by payViewModel.balance.collectAsStateWithLifecycle()

    payViewModel.collectResult { }

    // rememberSaveable keeps the chosen tab across recreation of the screen state, so the user
    // returns to the same tab instead of being reset to INCOME.
    val selectedTab = rememberSaveable { mutableStateOf(BalanceTab.INCOME) }

    // Each TabItem pairs a BalanceTab tag with its label and a content lambda; Tabs renders the
    // content whose tag equals selectedTab.
    val tabItems = listOf(
        TabItem(BalanceTab.INCOME, "Поповнити") {
            // Focusing a field in the top-up tab sets slideWithKeyboardFactor to 0.28, and losing
            // focus sets it back to 0; the onDispose block below also zeroes it in case the screen
            // leaves while a field is focused.
            IncomeTabContent(
                homeViewModel = homeViewModel,
                payViewModel = payViewModel,
                onFocusChanged = { focused -> homeViewModel.slideWithKeyboardFactor.value = if (focused) 0.28f else 0f }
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

    // With Unit as the key, this runs once each time the screen enters composition, not on
    // recompositions; all three PayRoutes entries point back to this screen's qualified class
    // name.
    LaunchedEffect(Unit) {
        payViewModel.setRoutes(
            navigation = navController,
            routes = PayRoutes(
                BalanceScreen::class.qualifiedName.toString(),
                BalanceScreen::class.qualifiedName.toString(),
                BalanceScreen::class.qualifiedName.toString()
            )
        )

        // The last-order callback is replaced with a no-op while this screen is shown.
        payViewModel.onGetLastOrder = { }
        // The back handler pops the home navigation stack, and it is set to null again in
        // onDispose so no handler outlives the screen.
        homeViewModel.onBalanceBackPressed = { navController.popBackStack() }
    }

    // Undoes what this screen wrote into HomeViewModel, so later home screens don't start with a
    // shifted layout or a stale back action.
    DisposableEffect(Unit) {
        onDispose {
            homeViewModel.slideWithKeyboardFactor.value = 0f
            homeViewModel.onBalanceBackPressed = null
        }
    }

    // The refresh indicator follows payViewModel.refreshing, and a pull gesture calls refresh().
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

            // The padded inner column holds the title and the FlipLayout; the front face shows
            // balance.value and the back face gets the whole balance object, each using the
            // modifier FlipLayout passes in.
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
                    content = { BalanceCardRow(modifier = it, amount = balance.value) },
                    flippedContent = { BalanceCardFlipped(modifier = it, balance = balance) }
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Tabs(
                modifier = Modifier.fillMaxWidth(),
                tabs = tabItems,
                selectedTabTag = selectedTab,
                fillWidth = true,
                autoWeight = true
            )
        }
    }
}

/**
 * The user picks an amount, which is checked against the limits and the won balance, and the
 * button then opens WithdrawScreen with it.
 */
@Composable
fun WithdrawTabContent(
    payViewModel: PayViewModel,
    withdrawMin: Double,
    withdrawMax: Double,
) {
    val context = LocalContext.current
    val navigation = LocalHomeNavigation.current
    val balance by payViewModel.balance.collectAsStateWithLifecycle()
    // The amount state lives in PayViewModel, not here, so the value typed in survives this tab
    // leaving composition and is read again on navigation.
    val withdraw = payViewModel.withdraw
    // validated is remembered locally and is set by SumLayout; the button needs it true and won at
    // least the amount, e.g. validated with won 100 and amount 150 keeps the button disabled.
    val validated = remember { mutableStateOf(false) }

    // Only winnings can be withdrawn
    val enabled = validated.value && balance.won >= withdraw.value.toDouble()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScrollbar(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Доступно " + balance.won.formatMoney(),
            color = LocalTheme.current.text,
            style = TextStyle.body1Bold
        )
        Spacer(modifier = Modifier.height(16.dp))
        // SumLayout is bounded by the won balance rather than the full balance, with the limits
        // shown and autoFillMaxBalance turned on.
        SumLayout(
            validated = validated,
            sum = withdraw,
            balance = balance.won,
            minLimit = withdrawMin,
            maxLimit = withdrawMax,
            showLimits = true,
            autoFillMaxBalance = true,
        )
        Spacer(modifier = Modifier.height(16.dp))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { navigation.navigateTo(WithdrawScreen(withdraw.value.toDouble())) },
            text = "Вивести",
            enabled = enabled,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Each Span repeats one sentence from the text and gives it its own style: the
        // bank-availability notice in bold red and the fee line in bold.
        TextSpannable(
            text = "Зарахування зазвичай відбувається протягом 5 хвилин, проте може тривати до 3 діб. Умови зарахування залежать від вашого банку (емітента картки).\n\nЗарахування на картки Монобанку зазвичай триває 2-3 доби.\n\nВи можете виводити гроші тільки з виграшів.\n\nПоточні обмеження банків - 4 транзакції на добу.\n\nМаксимальна сума зараз:\nВерифіковані - 7 500  грн.\nНеверифіковані - 2 000 грн.\n\nМінімальна сума - 30 грн.\n\nЗарахування на картки Укрсиббанку, А-банку(мастеркард) тимчасово недоступні.\n\nКомісія банку за вивід - 1%",
            spans = listOf(
                Span(
                    "Зарахування на картки Укрсиббанку, А-банку(мастеркард) тимчасово недоступні.",
                    TextStyle.body2Bold,
                    Colors.red1
                ),
                Span(
                    "Комісія банку за вивід - 1%",
                    TextStyle.body2Bold
                )
            ),
            style = TextStyle.body2,
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Tapping the link opens a redirect dialog for the AppClientConfig.UNL_BALANCE_OUT_RULES
        // target through the home navigation.
        TextResizable(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .click { context.showRedirectDialog(navigation, AppClientConfig.UNL_BALANCE_OUT_RULES) },
            text = "Детальніше про умови виводу коштів",
            style = TextStyle.body1Link,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        // The 64 dp spacer leaves empty space below the link at the bottom of the scrolling
        // column.
        Spacer(modifier = Modifier.height(64.dp))
    }
}
