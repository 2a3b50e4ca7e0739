/*
 * Holds Compose-observable popup state: a visibility flag and the popup content, starting hidden
 * with an empty INFO popup.
 */
package com.norrovo.app.shared.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType

data class MainUiState(
  val showPopup: MutableState<Boolean> = mutableStateOf(false),
  val popup: MutableState<Popup> = mutableStateOf(Popup(PopupType.INFO, ""))
)
