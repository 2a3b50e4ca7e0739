/*
 * Sets the same single-top option as OrderDetailsScreenNavSingleTop, as a separate object with
 * identical behaviour.
 */
package ua.zenvazo.order

import androidx.navigation.NavOptionsBuilder

object OrderDetailsScreenNavSingleTopFromResult : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
