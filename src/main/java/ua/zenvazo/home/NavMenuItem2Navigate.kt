/*
 * Navigation options that pop back to destination 0, made inclusive by NavMenuItem2PopUpTo, then
 * launch single-top.
 */
package ua.zenvazo.home

import androidx.navigation.NavOptionsBuilder

object NavMenuItem2Navigate : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(0, NavMenuItem2PopUpTo)
        navOptions.launchSingleTop = true
    }
}
