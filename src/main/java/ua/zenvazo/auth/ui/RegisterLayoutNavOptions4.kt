/*
 * Sets launchSingleTop on the builder, so a repeated navigate to the top destination adds nothing.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

private object RegisterLayoutNavOptions4 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
