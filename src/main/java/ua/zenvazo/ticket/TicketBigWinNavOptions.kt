/*
 * Navigation options that pop up to destination id 0 inclusively, then reuse the top destination.
 */
package ua.zenvazo.ticket

import androidx.navigation.NavOptionsBuilder

object TicketBigWinNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0) { inclusive = true }
        builder.launchSingleTop = true
    }
}
