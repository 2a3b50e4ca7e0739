package ua.zenvazo.pay

import androidx.navigation.PopUpToBuilder

object PayFailedPopUpTo2 : Function1<PopUpToBuilder, Unit> {

    override fun invoke(p1: PopUpToBuilder) {
        p1.apply {
            // Same rule as PayFailedPopUpTo1: the popUpTo target is removed too.
            inclusive = true
        }
    }
}
