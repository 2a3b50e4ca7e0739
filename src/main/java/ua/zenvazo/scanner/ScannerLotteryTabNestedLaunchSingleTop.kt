/*
 * Navigation option for nested tab destinations that sets single-top, so a destination already on
 * top is not duplicated.
 */
package ua.zenvazo.scanner

import androidx.navigation.NavOptionsBuilder

object ScannerLotteryTabNestedLaunchSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
