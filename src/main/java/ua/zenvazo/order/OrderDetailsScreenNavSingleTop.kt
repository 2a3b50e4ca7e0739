/*
 * Navigation options block that turns on launchSingleTop, so a destination already on top is not
 * stacked again.
 */
package ua.zenvazo.order

import androidx.navigation.NavOptionsBuilder

object OrderDetailsScreenNavSingleTop : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
