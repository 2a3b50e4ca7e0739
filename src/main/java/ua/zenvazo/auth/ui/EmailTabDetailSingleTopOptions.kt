/*
 * Navigation options that reuse a destination already on top instead of stacking a copy.
 */
package ua.zenvazo.auth.ui

import androidx.navigation.NavOptionsBuilder

private val EmailTabDetailSingleTopOptions: NavOptionsBuilder.() -> Unit = { launchSingleTop = true }
