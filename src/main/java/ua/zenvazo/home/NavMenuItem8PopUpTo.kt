/*
 * Makes the popUpTo step inclusive, so its target destination is popped too.
 */
package ua.zenvazo.home

import androidx.navigation.PopUpToBuilder

object NavMenuItem8PopUpTo : (PopUpToBuilder) -> Unit {

    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
