/*
 * Navigation options that pop up to and including destination 0, then launch the target as single
 * top.
 */
package ua.zenvazo.home

import androidx.navigation.NavOptionsBuilder

val HomeBarThirdNavigatePop: NavOptionsBuilder.() -> Unit = {
    popUpTo(0, HomeBarThirdPopUpToInclusive)
    launchSingleTop = true
}
