package ua.zenvazo.pay

import androidx.navigation.NavOptionsBuilder

object PayFailedNavOptions1 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.apply {
            // Clears the back stack up to destination id 0, including that entry.
            popUpTo(0, PayFailedPopUpTo1)
            launchSingleTop = true
        }
    }

}
