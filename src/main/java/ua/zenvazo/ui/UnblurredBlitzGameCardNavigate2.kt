/*
 * Navigation option block setting single-top launch, so the destination on top is reused.
 */
package ua.zenvazo.ui

import androidx.navigation.NavOptionsBuilder

object UnblurredBlitzGameCardNavigate2: (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
