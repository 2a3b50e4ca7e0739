/*
 * Shows a one-click purchase screen and derives the pay button's state from several view models.
 * The loading flag of the one-click model is mirrored into the home model, and the payment model's
 * selected system, system list and balance are read on each recomposition. The total price comes
 * from the per-game ticket counts and gates the pay button together with the chosen payment
 * system. Payment routes are registered once when the screen enters composition, and the pay
 * button hands off to the one-click model's buy.
 */
package ua.zenvazo.lottery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.combinations.TotalPrice
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.LotteryScreen
import com.norrovo.app.shared.core.PAY_METHOD_ID_BALANCE
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.lottery.LotteryViewModel
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.verticalScrollbar
import com.norrovo.app.shared.utils.shadowBlurred
import ua.zenvazo.pay.PayLayout
import ua.zenvazo.pay.PayRoutes
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.ticket.TicketScreen
import ua.zenvazo.utils.collectResult

@Composable
fun BuyOneClickScreen(
    homeViewModel: HomeViewModel,
    lotteryViewModel: LotteryViewModel,
    buyOneClickViewModel: BuyOneClickViewModel,
    payViewModel: PayViewModel
) {
    val context = LocalContext.current
    val controller = LocalHomeNavigation.current

    val loading by buyOneClickViewModel.loading.collectAsStateWithLifecycle()

    // Keying on loading restarts this effect on every change, so the shared home loading indicator
    // tracks this screen's loading state.
    LaunchedEffect(loading) {
        homeViewModel.showLoading.value = loading
    }

    val perGameCount = buyOneClickViewModel.perGameCount

    val paySystem = payViewModel.paySystem
    val paySystems by payViewModel.paySystems.collectAsStateWithLifecycle()
    val balance by payViewModel.balance.collectAsStateWithLifecycle()

    // Sum of base price times ticket count over every selected game
    val totalPrice by derivedStateOf {
        // Example: two games with base prices 20 and 30 and counts 2 and 1 give 20*2 + 30*1 = 70;
        // an empty map gives 0, which disables paying.
        perGameCount.entries.sumOf { (id, count) -> LotteryConfigs.getConfig(id).basePrice * count }
    }

    // Paying needs a positive total and a selected payment system; only the balance method also
    // checks funds, e.g. balance 50 against total 70 disables it, while any other method with
    // total 70 stays enabled.
    val enabled = run {
        if (totalPrice <= 0 || paySystem.value == null) return@run false

        var result = true
        if (paySystem.value?.id == PAY_METHOD_ID_BALANCE)
            result = result && balance.value >= totalPrice
        result
    }

    buyOneClickViewModel.collectResult { }
    payViewModel.collectResult { }

    // Keyed on Unit, this runs once per entry into composition rather than on every recomposition,
    // so the routes and the no-op last-order callback are set a single time.
    LaunchedEffect(Unit) {
        payViewModel.setRoutes(
            controller,
            PayRoutes(
                TicketScreen::class.qualifiedName.toString(),
                LotteryScreen::class.qualifiedName.toString(),
                BuyOneClickScreen::class.qualifiedName.toString()
            )
        )
        payViewModel.onGetLastOrder = { }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScrollbar(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitle(title = "Оплата в один клік")

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifiers apply in order: the blurred shadow is drawn around the rounded background,
            // and the final padding insets the list inside that background.
            BuyOneClickList(
                modifier = Modifier
                    .shadowBlurred(
                        color = LocalTheme.current.textBlue,
                        alpha = 0.12f,
                        blurRadius = 16.dp,
                        offsetY = 8.dp
                    )
                    .background(
                        LocalTheme.current.background,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(16.dp, 16.dp),
                lotteryViewModel,
                buyOneClickViewModel,
            )

            Spacer(Modifier.height(16.dp))
            HorizontalLine()
            Spacer(Modifier.height(8.dp))

            TotalPrice(totalPrice = totalPrice)

            Spacer(Modifier.height(32.dp))
        }

        // Placed outside the padded inner column, so it takes the outer column's width; clicks
        // pass the context, navigation controller and payment model into buy.
        PayLayout(
            paySystems = paySystems,
            paySystem = paySystem,
            enabled = enabled,
            onClick = {
                buyOneClickViewModel.buy(context, controller, payViewModel)
            }
        )
    }
}
