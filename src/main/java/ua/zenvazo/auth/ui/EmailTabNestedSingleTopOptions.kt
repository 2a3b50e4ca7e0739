/*
 * Navigation options that set launchSingleTop, so a destination already on top is not duplicated.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

private val EmailTabNestedSingleTopOptions: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
