/*
 * Pops the back stack up to destination id 0, made inclusive by UserConfirmPopUpTo, and launches
 * single-top.
 */
package ua.zenvazo.user

import androidx.navigation.NavOptionsBuilder

object UserConfirmNavigatePop : (NavOptionsBuilder) -> Unit {
  override fun invoke(builder: NavOptionsBuilder) {
    builder.popUpTo(
      0,
      UserConfirmPopUpTo,
    )
    builder.launchSingleTop = true
  }
}
