/*
 * Navigation-graph content for the balance destination. Its invoke ignores both the animation
 * scope and the back-stack entry and renders BalanceScreen with the withdraw minimum and the view
 * models captured at construction, so no route arguments are read.
 */
package ua.zenvazo.balance

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.pay.PayViewModel

class BalanceGraphBalanceRoute(
    private val withdrawMin: Double,
    private val homeViewModel: HomeViewModel,
    private val payViewModel: PayViewModel,
) : @Composable (AnimatedContentScope.(@JvmSuppressWildcards NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        BalanceScreen(
            withdrawMin = withdrawMin,
            homeViewModel = homeViewModel,
            payViewModel = payViewModel,
        )
    }
}
