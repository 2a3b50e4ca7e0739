/*
 * Navigation option that sets launchSingleTop, so a destination already on top isn't duplicated.
 */
package ua.zenvazo.home

import androidx.navigation.NavOptionsBuilder

object BalanceWalletSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
