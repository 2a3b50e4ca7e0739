/*
 * Navigation options lambda that sets launchSingleTop, so the destination on top is not
 * duplicated.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

private object RegisterLayoutNavOptions1 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
