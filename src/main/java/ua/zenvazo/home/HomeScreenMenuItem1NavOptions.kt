/*
 * Pops the back stack up to destination id 0 using HomeScreenMenuItem2PopUpTo, then launches
 * single-top.
 */
package ua.zenvazo.home

import androidx.navigation.NavOptionsBuilder

object HomeScreenMenuItem1NavOptions : (NavOptionsBuilder) -> Unit {
    override operator fun invoke(builder: NavOptionsBuilder) = with(builder) {
        popUpTo(
            id = 0,
            popUpToBuilder = HomeScreenMenuItem2PopUpTo,
        )
        launchSingleTop = true
    }
}
