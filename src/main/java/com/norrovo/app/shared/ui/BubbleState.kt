/*
 * Holds a bubble's size and position; offsetDelta and offsetDuration default to a fresh random
 * value per instance.
 */
package com.norrovo.app.shared.ui

import androidx.compose.ui.unit.Dp

data class BubbleState(
    val size: Dp,
    val x: Dp,
    val y: Dp,
    val offsetDelta: Float = (5..15).random().toFloat(),
    val offsetDuration: Int = (4000..5000).random(),
)
