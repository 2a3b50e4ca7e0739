/*
 * Enables launchSingleTop, so navigating reuses a destination already on top.
 */
package ua.zenvazo.lottery

import androidx.navigation.NavOptionsBuilder

object LotteryScannerNavOptions1 : Function1<NavOptionsBuilder, Unit> {
  override fun invoke(builder: NavOptionsBuilder) {
    builder.launchSingleTop = true
  }
}
