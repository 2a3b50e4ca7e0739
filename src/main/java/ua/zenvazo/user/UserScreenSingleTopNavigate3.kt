/*
 * Single-top option used by NavigateToDiyaVerify, preventing a duplicate DiyaVerifyScreen on top.
 */
package ua.zenvazo.user

import androidx.navigation.NavOptionsBuilder

object UserScreenSingleTopNavigate3 : (NavOptionsBuilder) -> Unit {
  override fun invoke(builder: NavOptionsBuilder) {
    builder.launchSingleTop = true
  }
}
