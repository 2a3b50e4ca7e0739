/*
 * Popup-to option that also pops the target destination itself off the back stack.
 */
package ua.zenvazo.home

import androidx.navigation.PopUpToBuilder

object NavMenuPopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
