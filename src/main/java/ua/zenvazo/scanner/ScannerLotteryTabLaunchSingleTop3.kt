/*
 * Navigation option setting single-top, so repeated navigation to the top entry adds no duplicate.
 */
package ua.zenvazo.scanner

import androidx.navigation.NavOptionsBuilder

object ScannerLotteryTabLaunchSingleTop3 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
