/*
 * Sets launchSingleTop so navigating to the current top destination reuses it.
 */
package ua.zenvazo.scanner

import androidx.navigation.NavOptionsBuilder

internal object ScannerBlitzGuideNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
