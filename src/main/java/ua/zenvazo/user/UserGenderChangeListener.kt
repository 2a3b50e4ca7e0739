package ua.zenvazo.user

import androidx.compose.runtime.MutableState

internal class UserGenderChangeListener(
  private val genderState: MutableState<Gender>,
) : (Int) -> Unit {
  /**
   * Position 0 selects entries[1]; pos above size minus two throws.
   */
  override fun invoke(pos: Int) {
    // The selected position is offset by one from Gender.entries
    genderState.value = Gender.entries[pos + 1]
  }
}
