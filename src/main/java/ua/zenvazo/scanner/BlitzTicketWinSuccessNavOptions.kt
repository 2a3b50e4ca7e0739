/*
 * Pops the back stack up to and including destination ID 0, then sets launchSingleTop for the new
 * destination.
 */
package ua.zenvazo.scanner

import androidx.navigation.NavOptionsBuilder

internal object BlitzTicketWinSuccessNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0) {
            inclusive = true
        }
        builder.launchSingleTop = true
    }
}
