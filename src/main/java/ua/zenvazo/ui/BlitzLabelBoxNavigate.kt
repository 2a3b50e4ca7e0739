/*
 * Navigation option block that stops a repeat navigation from stacking a duplicate top
 * destination.
 */
package ua.zenvazo.ui

import androidx.navigation.NavOptionsBuilder

object BlitzLabelBoxNavigate: (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
