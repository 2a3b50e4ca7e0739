/*
 * Sets launchSingleTop so a repeated navigation reuses the top back-stack entry.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

private val EmailTabSingleTopOptionsAlt: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
