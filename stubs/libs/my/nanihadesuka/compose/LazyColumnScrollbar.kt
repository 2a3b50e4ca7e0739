// Stand-in for LazyColumnScrollbar (my.nanihadesuka.compose, not served by any registry): draws a thumb over a lazy
// list's content at the place and length of the visible items; shown while scrolling (and hideDelayMillis after),
// or always with alwaysShowScrollbar. The thumb is not draggable here.
package my.nanihadesuka.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

data class ScrollbarSettings(
    val alwaysShowScrollbar: Boolean = false,
    val scrollbarPadding: Dp = 8.dp,
    val thumbThickness: Dp = 6.dp,
    val thumbShape: Shape = RectangleShape,
    val thumbUnselectedColor: Color = Color(0xFF2A59B6),
    val thumbSelectedColor: Color = Color(0xFF5281CA),
    val hideDelayMillis: Int = 400,
    val hideDisplacement: Dp = 14.dp,
) {
    companion object {
        val Default = ScrollbarSettings()
    }
}

@Composable
fun LazyColumnScrollbar(state: LazyListState, modifier: Modifier = Modifier, settings: ScrollbarSettings = ScrollbarSettings.Default, content: @Composable () -> Unit) =
    ListScrollbar(state, modifier, settings, vertical = true, content)

@Composable
fun LazyRowScrollbar(state: LazyListState, modifier: Modifier = Modifier, settings: ScrollbarSettings = ScrollbarSettings.Default, content: @Composable () -> Unit) =
    ListScrollbar(state, modifier, settings, vertical = false, content)

@Composable
private fun ListScrollbar(state: LazyListState, modifier: Modifier, settings: ScrollbarSettings, vertical: Boolean, content: @Composable () -> Unit) {
    var scrolled by remember { mutableStateOf(false) }
    LaunchedEffect(state.isScrollInProgress) {
        if (state.isScrollInProgress) scrolled = true else { delay(settings.hideDelayMillis.toLong()); scrolled = false }
    }
    Box(modifier) {
        content()
        val info = state.layoutInfo
        val total = info.totalItemsCount
        val visible = info.visibleItemsInfo.size
        if ((settings.alwaysShowScrollbar || scrolled) && total > 0 && visible < total) {
            Canvas(Modifier.matchParentSize().padding(settings.scrollbarPadding)) {
                val t = settings.thumbThickness.toPx()
                val length = if (vertical) size.height else size.width
                val start = length * state.firstVisibleItemIndex / total
                val thumb = length * visible / total
                val color = if (state.isScrollInProgress) settings.thumbSelectedColor else settings.thumbUnselectedColor
                val thumbSize = if (vertical) Size(t, thumb) else Size(thumb, t)
                translate(if (vertical) size.width - t else start, if (vertical) start else size.height - t) {
                    drawOutline(settings.thumbShape.createOutline(thumbSize, layoutDirection, this), color)
                }
            }
        }
    }
}
