/*
 * Groups a toggle button's flags, label and click handler.
 */
package com.norrovo.app.shared.combinations

data class ToggleButtonState(
    val selected: Boolean,
    val enabled: Boolean,
    val text: String,
    val onClick: () -> Unit
)
