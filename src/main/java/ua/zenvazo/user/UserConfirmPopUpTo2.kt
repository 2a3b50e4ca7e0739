/*
 * Sets inclusive, so the popUpTo target is popped along with everything above it.
 */
package ua.zenvazo.user

import androidx.navigation.PopUpToBuilder

object UserConfirmPopUpTo2 : (PopUpToBuilder) -> Unit {
  override fun invoke(builder: PopUpToBuilder) {
    builder.inclusive = true
  }
}
