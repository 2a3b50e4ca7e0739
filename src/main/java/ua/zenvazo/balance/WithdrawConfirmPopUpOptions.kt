package ua.zenvazo.balance

import androidx.navigation.NavOptionsBuilder

internal object WithdrawConfirmPopUpOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(p1: NavOptionsBuilder) {
        p1.popUpTo(0) {
            inclusive = true
        }
        // Reuses the target if it is already on top instead of stacking another.
        p1.launchSingleTop = true
    }

}
