/*
 * Navigation options that pop the back stack up to and including destination 0, then launch
 * without duplicating the top entry.
 */
package ua.zenvazo.home

import androidx.navigation.NavOptionsBuilder

val HomeBarSecondNavigatePop: NavOptionsBuilder.() -> Unit = {
    popUpTo(0, HomeBarSecondPopUpToInclusive)
    launchSingleTop = true
}
