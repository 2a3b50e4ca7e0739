/*
 * Sets single-top launch on navigation options, so the destination already on top is reused
 * instead of stacked again.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

object AuthBarSingleTopOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
