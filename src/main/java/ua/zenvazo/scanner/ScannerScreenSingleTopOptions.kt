/*
 * Options block passed to navigate so the target launches single-top, which avoids stacking
 * duplicate entries.
 */
package ua.zenvazo.scanner

import androidx.navigation.NavOptionsBuilder

object ScannerScreenSingleTopOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) { navigate.launchSingleTop = true }
}
