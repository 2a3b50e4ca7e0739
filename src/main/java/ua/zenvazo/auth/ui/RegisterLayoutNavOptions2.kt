/*
 * Sets launchSingleTop, so navigating to the destination already on top adds no copy.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

private object RegisterLayoutNavOptions2 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
