/*
 * Makes the popUpTo call also remove its own target destination from the stack.
 */
package ua.zenvazo.home

import androidx.navigation.PopUpToBuilder

object BottomBarItem8PopUpTo : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
