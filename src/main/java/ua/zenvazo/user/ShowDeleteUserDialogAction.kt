/*
 * Sets the shared Boolean state to true; repeated calls leave it true and do nothing else.
 */
package ua.zenvazo.user

import androidx.compose.runtime.MutableState

internal class ShowDeleteUserDialogAction(
  private val showDeleteUserDialog: MutableState<Boolean>,
) : () -> Unit {
  override fun invoke() {
    showDeleteUserDialog.value = true
  }
}
