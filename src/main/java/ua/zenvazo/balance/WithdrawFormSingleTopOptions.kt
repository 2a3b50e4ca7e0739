package ua.zenvazo.balance

import androidx.navigation.NavOptionsBuilder

internal object WithdrawFormSingleTopOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(p1: NavOptionsBuilder) {
        // Prevents a duplicate form entry when navigating to the top destination.
        p1.launchSingleTop = true
    }

}
