/*
 * Navigation-graph content for the withdraw destination. Each invocation decodes the typed route
 * from the back-stack entry and renders WithdrawScreen with it and the captured modifier,
 * UserViewModel and PayViewModel. The animation scope goes unused.
 */
package ua.zenvazo.balance

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.user.UserViewModel

class BalanceGraphWithdrawRoute(
    private val modifier: Modifier,
    private val userViewModel: UserViewModel,
    private val payViewModel: PayViewModel,
) : @Composable (AnimatedContentScope.(@JvmSuppressWildcards NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Here WithdrawScreen names the route type, and on the next line it names the composable.
        val args = backStackEntry.toRoute<WithdrawScreen>()
        WithdrawScreen(
            args,
            modifier = modifier,
            userViewModel = userViewModel,
            payViewModel = payViewModel,
        )
    }
}
