/*
 * Radial gradient settings; the unspecified center and infinite radius defaults let Compose center
 * it in the drawn area.
 */
package com.norrovo.app.shared.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode

data class GradientRadial(
    val colors: List<Color>,
    val center: Offset = Offset.Unspecified,
    val radius: Float = Float.POSITIVE_INFINITY,
    val tileMode: TileMode = TileMode.Clamp,
)
