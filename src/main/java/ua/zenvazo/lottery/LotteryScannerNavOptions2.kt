/*
 * Same as LotteryScannerNavOptions1: sets launchSingleTop on the given navigation options builder.
 */
package ua.zenvazo.lottery

import androidx.navigation.NavOptionsBuilder

object LotteryScannerNavOptions2 : Function1<NavOptionsBuilder, Unit> {
  override fun invoke(builder: NavOptionsBuilder) {
    builder.launchSingleTop = true
  }
}
