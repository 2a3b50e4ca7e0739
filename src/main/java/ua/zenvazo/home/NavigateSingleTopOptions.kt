/*
 * Sets launchSingleTop so a destination already on top isn't duplicated.
 */
package ua.zenvazo.home

import androidx.navigation.NavOptionsBuilder

internal object NavigateSingleTopOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
    }
}
