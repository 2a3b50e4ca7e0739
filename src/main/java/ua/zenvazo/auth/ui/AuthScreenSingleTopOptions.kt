/*
 * Another single-top navigation options block, the same in effect as the auth bar's.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

object AuthScreenSingleTopOptions : Function1<NavOptionsBuilder, Unit> {
        override fun invoke(navigate: NavOptionsBuilder) {
            navigate.launchSingleTop = true
        }
    }
