/*
 * Navigation option setting single-top; re-navigating to the current top destination reuses it
 * instead of stacking a copy.
 */
package ua.zenvazo.scanner

import androidx.navigation.NavOptionsBuilder

object ScannerLotteryTabLaunchSingleTop2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
