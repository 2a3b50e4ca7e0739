/*
 * Navigation-graph content for the withdraw-confirm destination. It decodes the typed route from
 * the back-stack entry and passes it, with the captured modifier and PayViewModel, to
 * WithdrawConfirmScreen.
 */
package ua.zenvazo.balance

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import ua.zenvazo.pay.PayViewModel

class BalanceGraphWithdrawConfirmRoute(
    private val modifier: Modifier,
    private val payViewModel: PayViewModel,
) : @Composable (AnimatedContentScope.(@JvmSuppressWildcards NavBackStackEntry) -> Unit) {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // toRoute decodes the entry's arguments into the WithdrawConfirmScreen route type, and the
        // composable of the same name receives that object first.
        val args = backStackEntry.toRoute<WithdrawConfirmScreen>()
        WithdrawConfirmScreen(
            args,
            modifier = modifier,
            payViewModel = payViewModel,
        )
    }
}
