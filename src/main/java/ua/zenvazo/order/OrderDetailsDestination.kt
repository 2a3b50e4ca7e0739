/*
 * Renders the order details screen for one navigation back-stack entry, as an object the
 * navigation graph can call. The modifier and the home, shop and pay view models are fixed at
 * construction and reused on every call.
 */
package ua.zenvazo.order

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.modules.provideOrderViewModel
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.shop.ShopViewModel

class OrderDetailsDestination(
    private val modifier: Modifier,
    private val homeViewModel: HomeViewModel,
    private val shopViewModel: ShopViewModel,
    private val payViewModel: PayViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The screen arguments are decoded from the entry's route on every call. The order view
        // model comes from provideOrderViewModel, not from the constructor.
        OrderDetailsScreen(
            args = entry.toRoute<OrderDetailsScreen>(),
            modifier = modifier,
            homeViewModel = homeViewModel,
            orderViewModel = provideOrderViewModel(),
            shopViewModel = shopViewModel,
            payViewModel = payViewModel
        )
    }
}
