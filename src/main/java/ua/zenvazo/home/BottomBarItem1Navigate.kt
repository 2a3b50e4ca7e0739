/*
 * Pops the back stack to destination id 0, using BottomBarItem1PopUpTo to decide inclusiveness,
 * then navigates single-top.
 */
package ua.zenvazo.home

import androidx.navigation.NavOptionsBuilder

object BottomBarItem1Navigate : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(0, BottomBarItem1PopUpTo)

        navigate.launchSingleTop = true
    }
}
