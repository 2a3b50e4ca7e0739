/*
 * Groups thumb and container colors for a switch's checked, unchecked and disabled states.
 */
package com.norrovo.app.shared.ui

import androidx.compose.ui.graphics.Color

data class SwitchColors(
    val checkedThumb: Color,
    val uncheckedThumb: Color,
    val disabledThumb: Color,
    val checkedContainer: Color,
    val uncheckedContainer: Color,
    val disabledContainer: Color
)
