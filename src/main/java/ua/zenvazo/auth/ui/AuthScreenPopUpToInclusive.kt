/*
 * Pop-up-to options block that marks the pop as inclusive, so the target destination is removed
 * too.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.PopUpToBuilder

object AuthScreenPopUpToInclusive : Function1<PopUpToBuilder, Unit> {
            override fun invoke(popUpTo: PopUpToBuilder) {
                popUpTo.inclusive = true
            }
        }
