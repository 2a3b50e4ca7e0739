/*
 * Navigation options that set launchSingleTop, so navigating to the destination already on top
 * reuses it instead of stacking a copy.
 */
package ua.zenvazo.lottery

import androidx.navigation.NavOptionsBuilder

object BlitzGamesNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
