/*
 * Draw-time modifiers paint a gradient behind a composable, tint an icon's drawn pixels with a
 * gradient, or fill a shape with a curved top edge. GradientLinear.toBrush turns an angle into
 * start and end points inside the current draw area. The linear, icon and arc modifiers call it
 * during drawing with the DrawScope center and size. A null gradient returns the modifier
 * unchanged, except in drawArc, where a non-null color is drawn instead.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

import com.norrovo.app.shared.core.PreviewLayout

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

/**
 * The end point is found by stepping half the diagonal from center along the angle; start mirrors
 * it through the box. For a 100x100 box at 0 degrees the step is about 70.7, so the raw point
 * (120.7, 50) becomes end (100, 50) and start (0, 50).
 */
fun GradientLinear.toBrush(center: Offset, size: Size): Brush {
    val radian = (degree / 180) * PI
    val cos = cos(radian).toFloat()
    val sin = sin(radian).toFloat()
    val max = kotlin.math.sqrt(size.width.pow(2f) + size.height.pow(2f)) / 2

    val gradientCenter = center + Offset(cos * max, sin * max)
    // The point is clamped into the box, and y is flipped so positive degrees point up: at 90
    // degrees end is (50, 0) and start is (50, 100).
    val gradientCenterClamped = Offset(
        x = min(gradientCenter.x.coerceAtLeast(0f), size.width),
        y = size.height - min(gradientCenter.y.coerceAtLeast(0f), size.height)
    )

    return Brush.linearGradient(
        colors = this.colors,
        start = Offset(size.width, size.height) - gradientCenterClamped,
        end = gradientCenterClamped
    )
}

@Composable
fun Modifier.gradientLinear(
    linear: GradientLinear?,
    cornerRadius: CornerRadius = CornerRadius.Zero,
    style: DrawStyle = Fill
): Modifier =
    if (linear == null) this
    else this.drawBehind {
        // In both branches the brush is rebuilt on each draw from the current size.
        if (cornerRadius == CornerRadius.Zero)
            drawRect(
                brush = linear.toBrush(center, size),
                size = size,
                style = style
            )
        else
            drawRoundRect(
                brush = linear.toBrush(center, size),
                size = size,
                cornerRadius = cornerRadius,
                style = style
            )
    }

@Composable
fun Modifier.gradientRadial(
    radial: GradientRadial?
): Modifier {
    if (radial == null) return this
    // The lambda is kept until radial changes; drawCircle without a radius or center fills the
    // largest circle centered in the area.
    val onDraw: DrawScope.() -> Unit = remember(radial) {
        {
            drawCircle(
                Brush.radialGradient(
                    colors = radial.colors,
                    center = radial.center,
                    radius = radial.radius,
                    tileMode = radial.tileMode
                )
            )
        }
    }
    return this.drawBehind(onDraw)
}

@Composable
fun Modifier.gradientIcon(
    linear: GradientLinear?
): Modifier {
    if (linear == null) return this
    // alpha below 1 forces an offscreen layer so SrcAtop only tints the drawn content
    val layered = this.graphicsLayer(alpha = 0.99f)
    val onBuildDrawCache: CacheDrawScope.() -> DrawResult = remember(linear) {
        {
            // Content goes first so SrcAtop paints the gradient only where content pixels exist,
            // keeping their alpha.
            onDrawWithContent {
                drawContent()
                drawRect(
                    brush = linear.toBrush(center, size),
                    blendMode = BlendMode.SrcAtop
                )
            }
        }
    }
    return layered.drawWithCache(onBuildDrawCache)
}

@Composable
fun Modifier.drawArc(
    linear: GradientLinear? = null,
    color: Color? = null,
    style: DrawStyle = Fill,
    cornerRadius: CornerRadius = CornerRadius.Zero,
    radius: Float = 0f,
    offsetY: Float = 0.25f
): Modifier =
    drawBehind {
        val widthPx: Float = size.width
        val heightPx: Float = size.height
        // offsetY is a fraction of height: with height 400 and 0.25 the top corners sit at y 100.
        val distancePx: Float = heightPx * offsetY
        val corner = cornerRadius
        val roundedPath = Path().apply {
            moveTo(0f, distancePx) // top-left - 9:00
            // The first control point repeats the start, so the edge sags toward the second
            // control at half height plus radius; with height 400 and radius 0 the curve's t=0.5
            // point is at x 5w/16, y 137.5.
            cubicTo(0f, distancePx, widthPx / 2, 0.5f * heightPx + radius, widthPx, distancePx) // top-center curve
            lineTo(widthPx, heightPx - corner.y) // right-start - 3:00
            cubicTo(widthPx, heightPx - corner.y, widthPx, heightPx, widthPx - corner.x, heightPx) // right-corner
            lineTo(corner.x, heightPx) // bottom-start - 5:00
            cubicTo(corner.x, heightPx, 0f, heightPx, 0f, heightPx - corner.y) // bottom-left
            close()
        }
        // A gradient takes precedence over color; with both null nothing is drawn.
        if (linear == null) {
            if (color != null) {
                drawPath(roundedPath, color = color, style = style)
            }
        } else {
            drawPath(
                roundedPath,
                brush = linear.toBrush(center, size),
                style = style
            )
        }
    }

@PreviewLayout
@Composable
fun Preview_drawCurveBackground() {
    // At -45 degrees on a square the brush runs from the top-left corner to the bottom-right.
    PreviewLayout {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .drawArc(
                    linear = GradientLinear(
                        colors = Gradients.blue1.colors,
                        degree = -45f
                    ),
                    color = null,
                    radius = 0f,
                    offsetY = 0.25f
                )
        )
    }
}
