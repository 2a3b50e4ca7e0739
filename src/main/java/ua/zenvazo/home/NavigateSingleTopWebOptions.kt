/*
 * Single-top options used by web game navigation, so a top screen isn't stacked twice.
 */
package ua.zenvazo.home

import androidx.navigation.NavOptionsBuilder

internal object NavigateSingleTopWebOptions : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
    }
}
