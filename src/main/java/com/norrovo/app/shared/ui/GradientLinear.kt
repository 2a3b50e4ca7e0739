package com.norrovo.app.shared.ui

import androidx.compose.ui.graphics.Color

/**
 * degrees 0 runs left to right; 90 runs bottom to top.
 */
data class GradientLinear(
    val colors: List<Color>,
    val degrees: Float = 0f
)
