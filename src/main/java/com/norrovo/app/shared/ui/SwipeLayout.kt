/*
 * Shows content that can be dragged left to reveal a strip of toggle buttons underneath, or shows
 * those buttons fixed beside the content. SwipeLayout measures the button row to limit how far the
 * content can slide. It keeps the content's horizontal offset in an Animatable and, when the
 * finger lifts, either opens the row fully or closes it. A swipedIndex state shared by the caller
 * holds the index of the open row, and any row whose index differs from it animates closed. Each
 * SwipeOptionItem keeps an on/off flag from its option, flips it on tap, and then clears
 * swipedIndex, which closes every row.
 */
package com.norrovo.app.shared.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.utils.animateGradientLinearAsState
import com.norrovo.app.shared.utils.click
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * index names this row within swipedIndex. With enabled false the content is drawn in a plain Box,
 * with no buttons and no gestures.
 */
@Composable
fun SwipeLayout(
    modifier: Modifier = Modifier,
    index: String,
    swipedIndex: MutableState<String>,
    enabled: Boolean = true,
    alwaysShow: Boolean = false,
    swipeOptions: List<SwipeOption>,
    onExpanded: () -> Unit = {},
    onCollapsed: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // Width of the options row; bounds how far the content can slide.
    val widthState = remember { mutableFloatStateOf(0f) }
    // Content offset in pixels: 0 means closed and -width means fully open, and dragging keeps it
    // within that range.
    val offset = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()

    if (enabled) {
        // With alwaysShow there is no offset and no drag. The buttons are end-aligned and drawn
        // after the content, so they sit on top of its right end.
        if (alwaysShow) Box(
            modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Colors.transparent,
                content = content
            )

            Row(
                Modifier.onSizeChanged { widthState.floatValue = it.width.toFloat() }.align(Alignment.CenterEnd),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(16.dp))

                swipeOptions.forEachIndexed { i, button ->
                    SwipeOptionItem(index = index, option = button) { swipedIndex.value = "" }
                    // Spacers go only between buttons, so the last button ends flush with the
                    // row's edge.
                    if (i != swipeOptions.lastIndex) Spacer(Modifier.width(4.dp))
                }
            }
        } else {
            // This effect reruns whenever the shared index changes. Any value other than this
            // row's index closes it, including the empty string written after a button tap. The
            // onCollapsed callback is not called on this path.
            LaunchedEffect(swipedIndex.value) {
                if (swipedIndex.value != index && offset.value != 0f)
                    offset.animateTo(0f)
            }

            Box(
                modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
            ) {
                // The button row comes first in the Box, so the Surface drawn after it covers it
                // until slid away. Its measured width includes the 16dp leading spacer, so a fully
                // opened row also shows that gap.
                Row(Modifier.onSizeChanged { widthState.floatValue = it.width.toFloat() }.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically) {
                    Spacer(Modifier.width(16.dp))

                    swipeOptions.forEachIndexed { i, button ->
                        SwipeOptionItem(index = index, option = button) { swipedIndex.value = "" }
                        if (i != swipeOptions.lastIndex) Spacer(Modifier.width(4.dp))
                    }
                }

                Surface(
                    modifier = Modifier.fillMaxSize().offset { IntOffset(offset.value.roundToInt(), 0) }.pointerInput(widthState.floatValue) {
                        // On release the threshold is half the width. With width 120, an offset of
                        // -70 is below -60, so the row opens to -120 and calls onExpanded. An
                        // offset of -50 animates back to 0 and calls onCollapsed.
                        detectHorizontalDragGestures(
                            onDragEnd = {
                                if (offset.value < -widthState.floatValue / 2) coroutineScope.launch {
                                    // The index is claimed before the animation starts, so other
                                    // open rows begin closing at the same time.
                                    swipedIndex.value = index
                                    offset.animateTo(-widthState.floatValue)
                                    onExpanded()
                                } else coroutineScope.launch {
                                    offset.animateTo(0f)
                                    onCollapsed()
                                }
                            },
                            onHorizontalDrag = { _, dragAmount ->
                                coroutineScope.launch {
                                    // snapTo follows the finger with no animation. Example: width
                                    // 120, offset -100, dragAmount -40 gives -140, which is clamped
                                    // to -120.
                                    offset.snapTo(
                                        (offset.value + dragAmount).coerceIn(-widthState.floatValue, 0f)
                                    )
                                }
                            }
                        )
                    },
                    color = Colors.transparent,
                    content = content
                )
            }
        }
    } else Box(modifier, content = { content() })
}

@Composable
fun SwipeOptionItem(
    modifier: Modifier = Modifier,
    index: String,
    option: SwipeOption,
    onClick: () -> Unit
) {
    val isPressed = remember { mutableStateOf(false) }
    // This is remembered with no key, so the flag comes from isEnabled once per item. A later
    // change of index or option does not fetch it again.
    val isEnabled = remember { option.isEnabled(index) }
    // The background gradient fades between the enabled and disabled gradients over 100 ms.
    val gradientState = animateGradientLinearAsState(if (isEnabled.value) option.gradientEnabled else option.gradientDisabled, tween(100))

    // While isPressed is true, the button shrinks to 85%. isPressed is passed to click as its
    // state.
    val scale: Float by animateFloatAsState(if (isPressed.value) 0.85f else 1f, tween(100))

    // On tap, onDisable is called if the flag is on, otherwise onEnable. The local flag then
    // flips, and onClick runs last; in SwipeLayout that clears swipedIndex.
    Box(
        modifier = modifier
            .size(48.dp)
            .scale(scale)
            .gradientLinear(gradientState, CornerRadius(12f))
            .click(
                onClick = {
                    if (isEnabled.value) option.onDisable(index)
                    else option.onEnable(index)

                    isEnabled.value = !isEnabled.value

                    onClick()
                },
                state = isPressed,
                color = gradientState.colors[0]
            ),
        contentAlignment = Alignment.Center
    ) {
        // The icon is always tinted with Colors.text, so only the gradient shows whether the
        // option is on.
        Image(
            imageVector = ImageVector.vectorResource(option.iconRes),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Colors.text)
        )
    }
}
