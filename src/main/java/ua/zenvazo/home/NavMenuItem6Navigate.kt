/*
 * Navigation options that pop back to destination 0, made inclusive by NavMenuItem6PopUpTo, then
 * launch single-top.
 */
package ua.zenvazo.home

import androidx.navigation.NavOptionsBuilder

object NavMenuItem6Navigate : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(0, NavMenuItem6PopUpTo)
        navOptions.launchSingleTop = true
    }
}
