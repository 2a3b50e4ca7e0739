/*
 * Navigation option setting single-top, so a tab already on top is reused rather than pushed
 * again.
 */
package ua.zenvazo.scanner

import androidx.navigation.NavOptionsBuilder

object ScannerLotteryTabLaunchSingleTop4 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
