/*
 * Navigation options that set launchSingleTop, so a destination already on top is not stacked
 * again.
 */
package ua.zenvazo.messages

import androidx.navigation.NavOptionsBuilder

internal object SingleTopNavOptions : (NavOptionsBuilder) -> Unit {
  override fun invoke(navigate: NavOptionsBuilder) {
    navigate.launchSingleTop = true
  }
}
