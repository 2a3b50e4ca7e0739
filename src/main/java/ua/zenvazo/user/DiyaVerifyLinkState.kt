/*
 * Each call creates a separate Compose string state holder that starts out as an empty string.
 */
package ua.zenvazo.user

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object DiyaVerifyLinkState : () -> MutableState<String> {
  override fun invoke(): MutableState<String> = mutableStateOf("")
}
