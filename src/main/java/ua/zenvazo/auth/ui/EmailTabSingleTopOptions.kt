/*
 * Options lambda that sets launchSingleTop, so navigating to the current top entry reuses it.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

private val EmailTabSingleTopOptions: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
