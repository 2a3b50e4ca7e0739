/*
 * Navigation option block reusing the destination already on top instead of pushing another copy.
 */
package ua.zenvazo.ui

import androidx.navigation.NavOptionsBuilder

object BlurredBlitzGameCardNavigate: (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
