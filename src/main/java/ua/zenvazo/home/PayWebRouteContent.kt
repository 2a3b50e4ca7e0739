/*
 * Navigation destination body that decodes typed route arguments and opens the payment web screen
 * with the payment and shop view models.
 */
package ua.zenvazo.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.pay.PayWebScreen
import ua.zenvazo.shop.ShopViewModel

internal class PayWebRouteContent(
    private val payViewModel: PayViewModel,
    private val shopViewModel: ShopViewModel
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        PayWebScreen(
            args = backStackEntry.toRoute<PayWebScreen>(),
            payViewModel = payViewModel,
            shopViewModel = shopViewModel
        )
    }
}
