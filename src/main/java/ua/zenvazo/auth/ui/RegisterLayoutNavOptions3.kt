/*
 * Navigation options lambda that sets only launchSingleTop, reusing the top destination instead of
 * stacking another.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

private object RegisterLayoutNavOptions3 : (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        navigate.launchSingleTop = true
    }
}
