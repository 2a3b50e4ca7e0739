/*
 * Navigation options lambda with launchSingleTop on, so the current top destination is not
 * duplicated.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

private object RegisterLayoutNavOptions5 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
