/*
 * Navigation options callback that sets launchSingleTop, so navigating reuses the destination
 * already on top instead of stacking a copy.
 */
package ua.zenvazo.ticket

import androidx.navigation.NavOptionsBuilder

data object TicketScreenLaunchSingleTopOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
