package ua.zenvazo.balance

import androidx.navigation.NavOptionsBuilder

internal object WithdrawSingleTopOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(p1: NavOptionsBuilder) {
        // Reuses the destination when it is already on top of the back stack.
        p1.launchSingleTop = true
    }

}
