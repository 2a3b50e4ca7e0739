/*
 * Makes popUpTo remove its target destination too; WinScreenNavigatePop passes it in.
 */
package ua.zenvazo.ticket

import androidx.navigation.PopUpToBuilder

object WinScreenPopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
