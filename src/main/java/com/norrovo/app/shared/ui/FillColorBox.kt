/*
 * Draws a box with a background in the given shape and color, plus a second color that sweeps in
 * from the center when fill becomes true and retracts when it becomes false. The animated progress
 * drives a Canvas between the background and the caller's content.
 */
package com.norrovo.app.shared.ui

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

@Composable
fun FillColorBox(
    modifier: Modifier = Modifier,
    shape: Shape,
    color: Color,
    fill: Boolean,
    fillColor: Color,
    content: @Composable BoxScope.() -> Unit
) {
    // Animates from 0 to 1 over 100 ms when fill turns true, and back to 0 when it turns false.
    val fillProgress by animateFloatAsState(
        targetValue = if (fill) 1f else 0f,
        animationSpec = tween(durationMillis = 100, easing = FastOutLinearInEasing)
    )

    Box(
        modifier = modifier
            .background(color, shape),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier
            .matchParentSize()) {
            // The fill grows outward from the horizontal center
            drawRect(
                color = fillColor,
                topLeft = Offset(size.width / 2 - fillProgress * (size.width / 2), 0f),
                size = Size(size.width * fillProgress, size.height)
            )
        }

        // Declared after the Canvas, so the content draws above the fill.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}
