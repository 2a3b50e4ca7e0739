/*
 * Builds navigation options that pop the back stack up to destination id 0, including it (via
 * PaySuccessPopUpToInclusive), then launch the target single-top.
 */
package ua.zenvazo.ticket

import androidx.navigation.NavOptionsBuilder

object PaySuccessNavigatePop : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(0, PaySuccessPopUpToInclusive)
        navigate.launchSingleTop = true
    }
}
