/*
 * Draws a lottery game's image over a small cluster of translucent, drifting circles. LotteryImage
 * picks a per-game image scale and a list of BubbleState layouts, then stacks one Bubble per
 * layout and the image in a single centered Box. Each Bubble runs its own endless back-and-forth
 * animation, driven by the offsetDelta and offsetDuration of its BubbleState.
 */
package com.norrovo.app.shared.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.game.GameId

@Composable
fun Bubble(state: BubbleState) {
    // One remembered transition drives both axes, so the animation keeps running across
    // recompositions instead of restarting.
    val infiniteTransition = rememberInfiniteTransition()
    val density = LocalDensity.current

    // The horizontal drift runs linearly from -offsetDelta to +offsetDelta and back, taking
    // offsetDuration ms each way; the float is later read as dp.
    val offsetX by infiniteTransition
        .animateFloat(
            initialValue = -state.offsetDelta,
            targetValue = state.offsetDelta,
            animationSpec = infiniteRepeatable(
                animation = tween(state.offsetDuration, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse,
            ),
        )

    // The vertical leg lasts 100 ms longer, so the two axes fall out of phase and the circle
    // wanders instead of sliding on one diagonal. For example, with offsetDuration 1000 the full
    // cycles are 2000 and 2200 ms, which realign only every 22000 ms.
    val offsetY by infiniteTransition
        .animateFloat(
            initialValue = -state.offsetDelta,
            targetValue = state.offsetDelta,
            animationSpec = infiniteRepeatable(
                animation = tween(state.offsetDuration + 100, easing = LinearEasing),
                repeatMode = RepeatMode.Reverse,
            ),
        )

    // The gradient's end point is in pixels, so the dp size is converted here. This lets the 25%
    // white fade to transparent span the circle's full height, top to bottom.
    val height = with(density) { state.size.toPx() }

    // Offset comes after size, so the bubble is drawn displaced from its centered slot without
    // changing how much space it takes in the layout.
    Box(
        modifier = Modifier
            .size(state.size)
            .offset(x = state.x + offsetX.dp, y = state.y + offsetY.dp)
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Colors.white.copy(alpha = 0.25f),
                        Colors.white.copy(alpha = 0f),
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(0f, height),
                ),
                shape = CircleShape,
            ),
    )
}

@Composable
fun LotteryImage(modifier: Modifier = Modifier, gameId: GameId, imageUrl: String) {
    // Only the image is scaled; the bubbles keep their sizes. Games not listed here draw the image
    // at 1f.
    val scale = when (gameId) {
        GameId.LOTO636 -> 1.1f
        GameId.MAXIMA -> 1.3f
        GameId.LOTO3 -> 1.2f
        GameId.SUPERLOTO -> 1.3f
        else -> 1f
    }
    // Bubble layout per game: size, horizontal offset, vertical offset.
    val views = when (gameId) {
        // This `when` has no else branch, so it must cover every GameId; adding a GameId value
        // means adding a layout here. UNKNOWN reuses the LOTO3 layout.
        GameId.LOTO3, GameId.UNKNOWN -> listOf(
            BubbleState(41.dp, x = -20.dp, y = 25.dp),
            BubbleState(
                41.dp,
                x = -10.dp,
                y = -30.dp,
            ),
            BubbleState(
                63.dp,
                x = 20.dp,
                y = -5.dp,
            ),
            BubbleState(
                31.dp,
                x = 12.dp,
                y = 20.dp,
            ),
            BubbleState(
                31.dp,
                x = -35.dp,
                y = -10.dp,
            ),
        )

        GameId.LOTO636 -> listOf(
            BubbleState(41.dp, x = 15.dp, y = -35.dp),
            BubbleState(
                41.dp,
                x = -30.dp,
                y = 25.dp,
            ),
            BubbleState(
                31.dp,
                x = 35.dp,
                y = -7.dp,
            ),
            BubbleState(
                63.dp,
                x = -20.dp,
                y = -10.dp,
            ),
            BubbleState(31.dp, x = 12.dp, y = 20.dp),
        )

        GameId.KENO -> listOf(
            BubbleState(
                63.dp,
                x = -20.dp,
                y = -15.dp,
            ),
            BubbleState(31.dp, x = 5.dp, y = 20.dp),
            BubbleState(
                31.dp,
                x = 30.dp,
                y = 2.dp,
            ),
            BubbleState(
                41.dp,
                x = 15.dp,
                y = -30.dp,
            ),
            BubbleState(
                41.dp,
                x = -20.dp,
                y = 27.dp,
            ),
        )

        GameId.MAXIMA -> listOf(
            BubbleState(41.dp, x = 15.dp, y = -35.dp),
            BubbleState(
                41.dp,
                x = -35.dp,
                y = 30.dp,
            ),
            BubbleState(
                31.dp,
                x = 40.dp,
                y = -5.dp,
            ),
            BubbleState(
                63.dp,
                x = -20.dp,
                y = -10.dp,
            ),
            BubbleState(
                31.dp,
                x = 10.dp,
                y = 25.dp,
            ),
        )

        // SUPERLOTO gets four bubbles, while every other layout has five.
        GameId.SUPERLOTO -> listOf(
            BubbleState(41.dp, x = 15.dp, y = -30.dp),
            BubbleState(41.dp, x = -25.dp, y = 30.dp),
            BubbleState(
                63.dp,
                x = -20.dp,
                y = -5.dp,
            ),
            BubbleState(31.dp, x = 40.dp, y = 2.dp),
        )
    }

    // Children draw in order, so every bubble sits behind the image, and each bubble's x and y are
    // measured from the center.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        views.forEach { bubble ->
            Bubble(bubble)
        }

        // Scale is applied at draw time around the center, so the Box's measured size is
        // unchanged. For example, MAXIMA's 1.3f draws the padded image 30% larger than its layout
        // slot.
        ResourceImage(
            Modifier.scale(scale).padding(8.dp),
            imageUrl,
        )
    }
}
