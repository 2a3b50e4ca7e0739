package ua.zenvazo.balance

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.user.UserViewModel

/**
 * Adds the balance flow to the caller's graph. Every destination gets the same view model
 * instances, so state set while withdrawing is still there on the confirmation screen.
 */
fun NavGraphBuilder.BalanceGraph(
    modifier: Modifier = Modifier,
    withdrawMin: Double,
    homeViewModel: HomeViewModel,
    userViewModel: UserViewModel,
    payViewModel: PayViewModel,
) {
    navigation<BalanceGraph>(
        startDestination = BalanceScreen,
    ) {
        // Unlike the withdraw screens, this one is not given the modifier.
        composable<BalanceScreen> {
            BalanceScreen(
                withdrawMin = withdrawMin,
                homeViewModel = homeViewModel,
                payViewModel = payViewModel
            )
        }
        composable<WithdrawScreen> {
            WithdrawScreen(
                args = it.toRoute(),
                modifier = modifier,
                userViewModel = userViewModel,
                payViewModel = payViewModel
            )
        }
        composable<WithdrawConfirmScreen> {
            WithdrawConfirmScreen(
                args = it.toRoute(),
                modifier = modifier,
                payViewModel = payViewModel
            )
        }
    }
}
