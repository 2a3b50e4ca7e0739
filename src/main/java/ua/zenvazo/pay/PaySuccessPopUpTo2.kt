/*
 * Pop-up-to settings that make the popUpTo target itself get removed too.
 */
package ua.zenvazo.pay

import androidx.navigation.PopUpToBuilder

object PaySuccessPopUpTo2 : Function1<PopUpToBuilder, Unit> {

    override fun invoke(builder: PopUpToBuilder) {
        builder.apply {
            inclusive = true
        }
    }
}
