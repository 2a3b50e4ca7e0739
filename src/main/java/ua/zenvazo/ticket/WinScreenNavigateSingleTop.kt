/*
 * Only sets single-top, so navigating to the current top route reuses that entry instead of
 * stacking a copy.
 */
package ua.zenvazo.ticket

import androidx.navigation.NavOptionsBuilder

object WinScreenNavigateSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
