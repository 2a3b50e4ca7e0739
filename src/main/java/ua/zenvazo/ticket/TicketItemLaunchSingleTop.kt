/*
 * Navigation options that reuse the destination already on top instead of stacking a duplicate.
 */
package ua.zenvazo.ticket

import androidx.navigation.NavOptionsBuilder

internal object TicketItemLaunchSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(optionsBuilder: NavOptionsBuilder) {
        optionsBuilder.launchSingleTop = true
    }
}
