package ua.zenvazo.balance

import androidx.navigation.NavOptionsBuilder

internal object WithdrawTabSingleTopOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(p1: NavOptionsBuilder) {
        // Navigating to the tab already on top reuses that entry.
        p1.launchSingleTop = true
    }

}
