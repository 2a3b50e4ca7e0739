/*
 * Reusable navigation-options block that makes a navigate call launch the destination single-top.
 */
package ua.zenvazo.scanner

import androidx.navigation.NavOptionsBuilder

object LaunchSingleTopOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) { navigate.launchSingleTop = true }
}
