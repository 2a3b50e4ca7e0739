/*
 * Each call creates a new, separate Compose state holder whose initial value is
 * UserDocument.UNKNOWN.
 */
package ua.zenvazo.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DiyaVerifyDocumentState : () -> MutableState<UserDocument> {
  override fun invoke(): MutableState<UserDocument> = mutableStateOf(UserDocument.UNKNOWN)
}
