/*
 * Draws content in a blurred layer and can place unblurred content over it. The blur radius
 * animates toward its target, a BlurItem's content is placed unblurred at its rect, and
 * notBlurredContent, drawn last, sits on top of both.
 */
package com.norrovo.app.shared.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.home.BlurItem

@Composable
fun Blur(
    modifier: Modifier = Modifier,
    blur: Dp = 0.dp,
    blurItem: BlurItem? = null,
    notBlurredContent: @Composable (BoxScope.() -> Unit)? = null,
    blurredContent: @Composable BoxScope.() -> Unit,
) {
    // Negative radii are clamped to 0.dp, and each change of target eases over 200 ms instead of
    // jumping.
    val blurAnimated by animateDpAsState(
        targetValue = if (blur > 0.dp) blur else 0.dp,
        animationSpec = tween(durationMillis = 200)
    )
    Box(modifier = modifier) {
        Box(
            modifier = Modifier.blur(blurAnimated)
        ) {
            blurredContent()
        }
        if (blurItem != null) {
            val rect = blurItem.rect
            Box(
                modifier = Modifier
                    .offset {
                        // Rect values are pixels, truncated to whole pixels here, while the size
                        // below converts them to dp with the current density so the box covers the
                        // same area.
                        IntOffset(rect.left.toInt(), rect.top.toInt())
                    }
                    .size(with(LocalDensity.current) { rect.size.toDpSize() })
            ) {
                blurItem.content(this)
            }
        }
        // Drawn on top of the blurred layer without blur
        notBlurredContent?.let {
            it()
        }
    }
}
