/*
 * Navigation option block that keeps a single copy of the top destination when navigating.
 */
package ua.zenvazo.ui

import androidx.navigation.NavOptionsBuilder

object UnblurredBlitzGameCardNavigate: (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
