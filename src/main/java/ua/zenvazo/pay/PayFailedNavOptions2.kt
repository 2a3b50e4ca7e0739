/*
 * Navigation options that pop the back stack through destination id 0, using PayFailedPopUpTo2's
 * inclusive setting, then launch single-top.
 */
package ua.zenvazo.pay

import androidx.navigation.NavOptionsBuilder

object PayFailedNavOptions2 : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            popUpTo(0, PayFailedPopUpTo2)
            launchSingleTop = true
        }
    }
}
