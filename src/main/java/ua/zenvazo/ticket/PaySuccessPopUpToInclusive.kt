/*
 * Makes popUpTo remove the target destination itself as well; PaySuccessNavigatePop passes it in.
 */
package ua.zenvazo.ticket

import androidx.navigation.PopUpToBuilder

object PaySuccessPopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
