/*
 * Navigation options that pop the back stack through destination id 0, using PaySuccessPopUpTo3's
 * inclusive setting, then launch single-top.
 */
package ua.zenvazo.pay

import androidx.navigation.NavOptionsBuilder

object PaySuccessNavOptions3 : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            popUpTo(0, PaySuccessPopUpTo3)
            launchSingleTop = true
        }
    }
}
