/*
 * Payment flow screens for the shop: the pay screen, the success result and the failure result.
 * PayGraph registers all three destinations and hands the same HomeViewModel, PayViewModel and
 * ShopViewModel instances to each one. ShopPayScreen shows the sum and the payment methods, and it
 * mirrors PayViewModel's loading flag into HomeViewModel.showLoading. It also gives PayViewModel
 * its route names and a callback into ShopViewModel before pay() can be clicked. Both result
 * screens decide where to go next by matching their route string against class qualified names.
 */
package ua.zenvazo.pay

import kotlinx.serialization.Serializable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.norrovo.app.shared.R
import com.norrovo.app.shared.combinations.TotalPrice
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.LotteryScreen
import com.norrovo.app.shared.core.PAY_METHOD_ID_BALANCE
import com.norrovo.app.shared.core.PreviewScreen
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.modules.provideHomeViewModel
import ua.zenvazo.modules.providePayViewModel
import ua.zenvazo.modules.provideShopViewModel
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.navigatePop
import com.norrovo.app.shared.utils.openDialerApp
import ua.zenvazo.lottery.LotteryGraph
import ua.zenvazo.shop.ShopScreen
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.ticket.TicketScreen
import ua.zenvazo.ticket.TicketStatus
import ua.zenvazo.utils.collectResult

/**
 * Typed navigation route; sum is the amount to charge, and toRoute() decodes it from the back
 * stack entry.
 */
@Serializable
data class ShopPayScreen(val sum: Int)

/**
 * The view models come in from outside rather than being built per destination, so every screen
 * here shares one instance of each.
 */
fun NavGraphBuilder.PayGraph(
    homeViewModel: HomeViewModel,
    payViewModel: PayViewModel,
    shopViewModel: ShopViewModel,
) {
    /**
     * toRoute() rebuilds the ShopPayScreen arguments from the entry, so args.sum is the value used
     * when navigating here.
     */
    composable<ShopPayScreen> { backStackEntry ->
        ShopPayScreen(
            backStackEntry.toRoute(),
            homeViewModel = homeViewModel,
            payViewModel = payViewModel,
            shopViewModel = shopViewModel,
        )
    }
    composable<PayFailedScreen> { backStackEntry ->
        PayFailedScreen(args = backStackEntry.toRoute())
    }
    /**
     * Only the success screen gets shopViewModel, because it must refresh the shop after a
     * purchase.
     */
    composable<PaySuccessScreen> { backStackEntry ->
        PaySuccessScreen(
            args = backStackEntry.toRoute(),
            shopViewModel = shopViewModel,
        )
    }
}

/**
 * Post-payment screen; its args carry a route string that picks the destination of the continue
 * button.
 */
@Composable
fun PaySuccessScreen(
    modifier: Modifier = Modifier,
    args: PaySuccessScreen,
    shopViewModel: ShopViewModel,
) {
    val navController = LocalHomeNavigation.current
    // The Unit key makes this run once per entry into composition, so recomposition does not
    // refresh the shop again.
    LaunchedEffect(Unit) {
        shopViewModel.refresh()
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_cat_winner),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(32.dp))
            Header1(text = "Вітаємо!")
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalTheme.current.text,
                text = "Ви у грі! Ви обрали ігрові комбінації, які \n" +
                        "мають шанс виграти джекпот.\n\nБажаємо успіху!",
                textAlign = TextAlign.Center,
                style = TextStyle.body1
            )
            Spacer(modifier = Modifier.height(32.dp))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    when (args.route) {
                        ShopScreen::class.qualifiedName -> navController.navigatePop(ShopScreen())

                        TicketScreen::class.qualifiedName -> navController.navigatePop(
                            TicketScreen(TicketStatus.WAITING_REGISTRATION.toString())
                        )

                        LotteryScreen::class.qualifiedName -> navController.navigatePop(LotteryGraph)

                        else -> navController.navigatePop(args.route)
                    }
                },
                text = "Продовжити"
            )
        }
    }
}

/**
 * Failure screen; like the success screen, its continue button is driven by args.route.
 */
@Composable
fun PayFailedScreen(
    modifier: Modifier = Modifier,
    args: PayFailedScreen,
) {
    val context = LocalContext.current
    val navController = LocalHomeNavigation.current

    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                imageVector = ImageVector.vectorResource(id = ua.zenvazo.R.drawable.ic_cat_planet),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(32.dp))
            Header1(text = "Упс! Щось не так...")
            Spacer(modifier = Modifier.height(16.dp))
            // The bold span repeats the number from the body text, and tapping it opens the dialer
            // with that number.
            TextSpannable(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = "При оплаті сталася якась помилка, спробуйте ще раз. Ми зберегли ваші комбінації у кошику.\n\n" +
                        "Зверніться будь ласка до підтримки за телефоном 0800 000 000",
                spans = listOf(
                    Span(
                        text = "0800 000 000",
                        style = TextStyle.body1Bold,
                        onClick = { context.openDialerApp("0800 000 000") }
                    )
                ),
                style = TextStyle.body1,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(32.dp))
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    when (args.route) {
                        ShopScreen::class.qualifiedName -> navController.navigatePop(ShopScreen())

                        LotteryScreen::class.qualifiedName -> navController.navigatePop(LotteryGraph)

                        else -> navController.navigatePop(args.route)
                    }
                },
                text = "Спробувати ще раз"
            )
        }
    }
}

/**
 * Checkout screen for args.sum, letting the user choose a payment method and start pay() on the
 * PayViewModel.
 */
@Composable
fun ShopPayScreen(
    args: ShopPayScreen,
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel,
    payViewModel: PayViewModel,
    shopViewModel: ShopViewModel,
) {
    val navController = LocalHomeNavigation.current
    val loading by payViewModel.loading.collectAsStateWithLifecycle()
    // Keyed on loading, so it re-runs on each change and mirrors the payment progress into the
    // shared home loading indicator; leaving the screen clears it.
    DisposableEffect(loading) {
        homeViewModel.showLoading.value = loading
        onDispose { homeViewModel.showLoading.value = false }
    }
    // paySystem is passed as the holder itself, not a snapshot, and payEnable reads its current
    // value.
    val paySystem = payViewModel.paySystem
    val paySystems by payViewModel.paySystems.collectAsStateWithLifecycle()
    val balance by payViewModel.balance.collectAsStateWithLifecycle()

    // Paying from the balance needs enough funds to cover the sum
    val payEnable = if (paySystem.value?.id == PAY_METHOD_ID_BALANCE) {
        balance.value >= args.sum
    } else {
        paySystem.value != null
    }

    payViewModel.collectResult { }
    // Runs once when the screen enters composition, so routes and the callback are set before the
    // pay button can be clicked. toString() turns the nullable qualifiedName into a plain String.
    LaunchedEffect(Unit) {
        // The success route names TicketScreen and the failure route names ShopScreen.
        payViewModel.setRoutes(navController, PayRoutes(
            success = TicketScreen::class.qualifiedName.toString(),
            failed = ShopScreen::class.qualifiedName.toString()
        ))
        // This lambda lets PayViewModel ask ShopViewModel for the last order without holding a
        // reference to it.
        payViewModel.onGetLastOrder = {
            shopViewModel.getLastOrder()
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            Header1(text = "Оплатити")
            Spacer(modifier = Modifier.height(32.dp))
            TotalPrice(totalPrice = args.sum)
            Spacer(modifier = Modifier.height(16.dp))
            HorizontalLine()
            Spacer(modifier = Modifier.height(16.dp))
        }
        // PayLayout draws the method list and the pay button; enabled carries the balance and
        // selection check above.
        PayLayout(
            paySystems = paySystems,
            paySystem = paySystem,
            enabled = payEnable,
            onClick = {
                payViewModel.pay()
            }
        )
    }
}

@PreviewScreen
@Composable
fun Preview_ShoppingPaymentSuccessScreen() {
    // The success preview uses the ShopScreen route, and ?: "" covers a missing qualified name.
    PreviewScreen {
        PaySuccessScreen(
            args = PaySuccessScreen(
                route = ShopScreen::class.qualifiedName ?: ""
            ),
            shopViewModel = provideShopViewModel()
        )
    }
}

@PreviewScreen
@Composable
fun Preview_ShoppingPaymentFailedScreen() {
    PreviewScreen {
        // An empty route matches no branch, so the button would pass "" to navigatePop.
        PayFailedScreen(args = PayFailedScreen(""))
    }
}

@PreviewScreen
@Composable
fun Preview_PayScreen() {
    PreviewScreen {
        // sum = 0 means the balance check passes for any non-negative balance.
        ShopPayScreen(
            args = ShopPayScreen(sum = 0),
            homeViewModel = provideHomeViewModel(),
            payViewModel = providePayViewModel(provideHomeViewModel()),
            shopViewModel = provideShopViewModel()
        )
    }
}
