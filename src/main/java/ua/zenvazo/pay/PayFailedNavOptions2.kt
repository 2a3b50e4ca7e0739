package ua.zenvazo.pay

import androidx.navigation.NavOptionsBuilder

object PayFailedNavOptions2 : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(p1: NavOptionsBuilder) {
        p1.apply {
            popUpTo(0, PayFailedPopUpTo2)
            // If the destination is already on top, it is reused, not duplicated.
            launchSingleTop = true
        }
    }
}
