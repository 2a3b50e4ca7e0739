/*
 * Navigation options that avoid pushing a duplicate of the top destination.
 */
package ua.zenvazo.ticket

import androidx.navigation.NavOptionsBuilder

object SingleTopNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
