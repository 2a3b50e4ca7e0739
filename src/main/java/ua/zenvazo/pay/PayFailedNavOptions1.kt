/*
 * Navigation options that pop the back stack through destination id 0, using PayFailedPopUpTo1's
 * inclusive setting, then launch single-top.
 */
package ua.zenvazo.pay

import androidx.navigation.NavOptionsBuilder

object PayFailedNavOptions1 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            popUpTo(0, PayFailedPopUpTo1)
            launchSingleTop = true
        }
    }

}
