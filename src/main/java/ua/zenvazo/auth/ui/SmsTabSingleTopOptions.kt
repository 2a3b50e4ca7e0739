/*
 * Navigation options with launchSingleTop set, avoiding a duplicate top destination.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

private val SmsTabSingleTopOptions: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
