/*
 * Holds one button state's look: optional gradient or solid color, required text style, and text
 * color defaulting to Colors.white.
 */
package com.norrovo.app.shared.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class ButtonColor(
    val gradient: GradientLinear? = null,
    val color: Color? = null,
    val textStyle: TextStyle,
    val textColor: Color = Colors.white
)
