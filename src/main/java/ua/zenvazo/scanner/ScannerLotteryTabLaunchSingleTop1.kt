/*
 * Navigation option setting single-top, so a tab already on top is not pushed again.
 */
package ua.zenvazo.scanner

import androidx.navigation.NavOptionsBuilder

object ScannerLotteryTabLaunchSingleTop1 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
