/*
 * Navigation options that pop up to destination id 0 inclusively and launch single-top.
 */
package ua.zenvazo.balance

import androidx.navigation.NavOptionsBuilder

internal object WithdrawConfirmPopUpOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0) {
            inclusive = true
        }
        builder.launchSingleTop = true
    }

}
