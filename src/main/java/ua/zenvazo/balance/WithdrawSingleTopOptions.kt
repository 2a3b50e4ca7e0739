/*
 * Only sets launchSingleTop, so navigating again reuses the current top entry.
 */
package ua.zenvazo.balance

import androidx.navigation.NavOptionsBuilder

internal object WithdrawSingleTopOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }

}
