/*
 * Same single-top navigation options block, usable wherever a NavOptionsBuilder lambda is
 * expected.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

object AuthBarSingleTopOptions3 : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
