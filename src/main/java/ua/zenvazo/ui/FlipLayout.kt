/*
 * Renders a card that turns about its vertical axis when clicked, swapping between two
 * composables. Each click changes flipType, which restarts a tween moving flipRotation between 0
 * and 180 degrees. A derived state picks the side to show from that rotation and sets the angle
 * actually applied, which a graphicsLayer puts on the modifier passed to that side.
 */
package ua.zenvazo.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.utils.click

@Composable
fun FlipLayout(
    modifier: Modifier = Modifier,
    content: @Composable (Modifier) -> Unit,
    flippedContent: @Composable (Modifier) -> Unit,
    flipDuration: Int = 500
) {
    // NONE holds only before the first click; after that the type alternates between FLIP and
    // FLIP_BACK.
    var flipType by remember { mutableStateOf(FlipType.NONE) }
    var flipRotation by remember { mutableFloatStateOf(0f) }

    // Angle given to graphicsLayer, kept within -90..90 by the side selection below.
    var actualRotation by remember { mutableFloatStateOf(0f) }

    // Past the halfway point the flipped side is shown, rotated back by 180 degrees so it isn't mirrored
    val actualContent by remember(flipType) {
        derivedStateOf {
            when (flipType) {
                FlipType.FLIP, FlipType.FLIP_BACK -> {
                    // For example, a flipRotation of 120 shows flippedContent at -60 degrees,
                    // while 60 shows content at 60 degrees.
                    if (flipRotation > 90f) {
                        actualRotation = flipRotation - 180f
                        flippedContent
                    } else {
                        actualRotation = flipRotation
                        content
                    }
                }
                else -> content
            }
        }
    }

    val flipFinished by remember {
        derivedStateOf {
            // True only when the rotation rests at either end; any angle in between makes it
            // false.
            flipRotation == 0f || flipRotation == 180f
        }
    }

    LaunchedEffect(flipType) {
        val from: Float
        val to: Float
        when (flipType) {
            FlipType.FLIP -> {
                from = 0f
                to = 180f
            }
            FlipType.FLIP_BACK -> {
                from = 180f
                to = 0f
            }
            else -> return@LaunchedEffect
        }
        // Keyed on flipType, so each click cancels the running animation and starts again from the
        // fixed start angle.
        animate(from, to, animationSpec = tween(
            durationMillis = flipDuration,
            easing = CubicBezierEasing(0.4f, 0.0f, 0.8f, 0.8f)
        )) { value, _ ->
            flipRotation = value
        }
    }

    val rotatedModifier = modifier.graphicsLayer {
        rotationY = actualRotation
        cameraDistance = 8 * density
    }

    val flipAction = {
        flipType = when (flipType) {
            FlipType.FLIP -> FlipType.FLIP_BACK
            else -> FlipType.FLIP
        }
    }

    // The click colour is textGrey while at rest and null during a flip.
    actualContent(rotatedModifier.click(onClick = flipAction, color = if (flipFinished) LocalTheme.current.textGrey else null))
}
