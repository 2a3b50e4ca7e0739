/*
 * Single-top navigation options that OrderDetailsTicketNavigator passes when it opens a ticket's
 * details screen.
 */
package ua.zenvazo.order

import androidx.navigation.NavOptionsBuilder

object OrderDetailsScreenNavSingleTopFromTicket : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
