/*
 * Pops the back stack up to destination id 0, including it (via WinScreenPopUpToInclusive), then
 * launches the target single-top.
 */
package ua.zenvazo.ticket

import androidx.navigation.NavOptionsBuilder

object WinScreenNavigatePop : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.popUpTo(0, WinScreenPopUpToInclusive)
        navigate.launchSingleTop = true
    }
}
