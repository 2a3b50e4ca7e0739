/*
 * Pops the back stack to destination id 0, using BottomBarItem3PopUpTo to decide inclusiveness,
 * then navigates single-top.
 */
package ua.zenvazo.home

import androidx.navigation.NavOptionsBuilder

object BottomBarItem3Navigate : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(0, BottomBarItem3PopUpTo)

        navigate.launchSingleTop = true
    }
}
