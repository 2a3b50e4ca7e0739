/*
 * Pops the back stack to destination id 0, using BottomBarItem7PopUpTo to decide inclusiveness,
 * then navigates single-top.
 */
package ua.zenvazo.home

import androidx.navigation.NavOptionsBuilder

object BottomBarItem7Navigate : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(0, BottomBarItem7PopUpTo)

        navigate.launchSingleTop = true
    }
}
