package com.norrovo.app.shared.ui

import androidx.compose.ui.graphics.Color

/**
 * degree 0 runs left to right; 90 runs bottom to top.
 */
data class GradientLinear(
    val colors: List<Color>,
    val degree: Float = 0f
)
