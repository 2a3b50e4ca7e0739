/*
 * Navigation option that sets single-top, so navigating to the guide when it is already on top
 * adds no duplicate.
 */
package ua.zenvazo.scanner

import androidx.navigation.NavOptionsBuilder

object ScannerLotteryGuideLaunchSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
