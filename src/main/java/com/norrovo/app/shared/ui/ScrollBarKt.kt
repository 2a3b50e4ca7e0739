/*
 * Draws thin scroll indicators for Compose scrolling content, for pagers and for lazy lists, all
 * tinted with the theme's textGrey. The two ScrollState modifiers and the pager modifier draw the
 * bar themselves in drawWithContent, with an alpha that animates to 1 while scrolling and fades to
 * 0 after release. The two lazy-list wrappers hand drawing to the nanihadesuka scrollbar
 * composables and make the thumb transparent once every item is visible. LazyColumnScrollable can
 * also swap its content for a single placeholder item when an empty state is enabled and not
 * loading.
 */
package com.norrovo.app.shared.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.horizontalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.core.LocalTheme

import kotlin.math.max
import kotlin.ranges.coerceIn

import my.nanihadesuka.compose.LazyColumnScrollbar
import my.nanihadesuka.compose.LazyRowScrollbar
import my.nanihadesuka.compose.ScrollbarSettings

/**
 * Fade-out length in milliseconds for the three drawing modifiers; the lazy-list wrappers pass
 * their own literal 1500 as hideDelayMillis, so changing this value does not change them.
 */
const val SCROLLBAR_HIDE_DELAY = 1500

// Extension for vertical scrollbar (scrollable version)
@Composable
fun Modifier.verticalScrollbar(scrollState: ScrollState): Modifier = verticalScroll(scrollState)
    .composed {
        // Visibility control
        val alpha by animateFloatAsState(
            targetValue = if (scrollState.isScrollInProgress) 1f else 0f,
            animationSpec = tween(SCROLLBAR_HIDE_DELAY),
            label = "verticalScrollbarAlpha"
        )
        val color = LocalTheme.current.textGrey
        drawWithContent {
            drawContent()
            // The alpha target is 1 only while a scroll is in progress, so after release the bar
            // keeps drawing while alpha tweens back to 0.
            if (scrollState.isScrollInProgress || alpha > 0f) {
                // A maxValue of 0 means the content fits, so no bar is drawn; this also keeps the
                // position fraction below from dividing by zero.
                if (scrollState.maxValue > 0) {
                    // The content is drawn at its full height, so the viewport is that height minus the scroll range
                    val viewportHeight = size.height - scrollState.maxValue
                    // The thumb length is the viewport share of the content applied to the
                    // viewport, with a 4dp floor; content 2000px tall with maxValue 1000 gives a
                    // viewport of 1000 and a 500px thumb.
                    val scrollbarHeight =
                        max(viewportHeight / size.height * viewportHeight, 4.dp.toPx())
                    // Drawing happens in content coordinates that move with the scroll, so adding
                    // value keeps the bar inside the visible window; in the same example, value
                    // 500 gives 500 + 500 × 0.5 = 750, which is 250px into the viewport.
                    val scrollbarTop = scrollState.value +
                        (viewportHeight - scrollbarHeight) * (scrollState.value.toFloat() / scrollState.maxValue)
                    // A 2dp bar flush with the right edge, faded by the animated alpha.
                    drawRoundRect(
                        color = color,
                        topLeft = Offset(size.width - 2.dp.toPx(), scrollbarTop),
                        size = Size(2.dp.toPx(), scrollbarHeight),
                        cornerRadius = CornerRadius(8.dp.toPx()),
                        alpha = alpha
                    )
                }
            }
        }
    }

// Extension for horizontal scrollbar (scrollable version)
@Composable
fun Modifier.horizontalScrollbar(scrollState: ScrollState): Modifier = horizontalScroll(scrollState)
    .composed {
        // Visibility control
        val alpha by animateFloatAsState(
            targetValue = if (scrollState.isScrollInProgress) 1f else 0f,
            animationSpec = tween(SCROLLBAR_HIDE_DELAY),
            label = "horizontalScrollbarAlpha"
        )
        val color = LocalTheme.current.textGrey
        drawWithContent {
            drawContent()
            if (scrollState.isScrollInProgress || alpha > 0f) {
                // Same rules as the vertical bar, applied along the x axis with the bar along the
                // bottom edge.
                if (scrollState.maxValue > 0) {
                    // The content is drawn at its full width, so the viewport is that width minus the scroll range
                    val viewportWidth = size.width - scrollState.maxValue
                    val scrollbarWidth =
                        max(viewportWidth / size.width * viewportWidth, 4.dp.toPx())
                    // Adding value offsets the bar by the horizontal scroll so it stays in the
                    // visible window.
                    val scrollbarLeft = scrollState.value +
                        (viewportWidth - scrollbarWidth) * (scrollState.value.toFloat() / scrollState.maxValue)
                    drawRoundRect(
                        color = color,
                        topLeft = Offset(scrollbarLeft, size.height - 2.dp.toPx()),
                        size = Size(scrollbarWidth, 2.dp.toPx()),
                        cornerRadius = CornerRadius(8.dp.toPx()),
                        alpha = alpha
                    )
                }
            }
        }
    }

/**
 * Unlike the two modifiers above, this adds no scrolling of its own and only draws over the
 * receiver; pageCount is passed separately and drives both the bar width and its position.
 */
fun Modifier.pagerHorizontalScrollbar(
    pagerState: PagerState,
    pageCount: Int
): Modifier = this.composed {
    val alpha by animateFloatAsState(
        targetValue = if (pagerState.isScrollInProgress) 1f else 0f,
        animationSpec = tween(SCROLLBAR_HIDE_DELAY),
        label = "pagerHorizontalScrollbarAlpha"
    )
    val color = LocalTheme.current.textGrey
    drawWithContent {
        drawContent()
        if (pagerState.isScrollInProgress || alpha > 0f) {
            if (pageCount > 0) {
                val barHeight = 2.dp.toPx()
                val barColor = color
                val fullWidth = size.width
                // One page's share of the width, floored at 16dp; 40 pages over 400px give 10px,
                // which is raised to 16dp.
                val barWidth = maxOf(fullWidth / pageCount, 16.dp.toPx())
                // Calcula el progreso como página actual + fracción, normalizado por la cantidad de páginas
                val progress = pagerState.currentPage + pagerState.currentPageOffsetFraction
                // The offset fraction can make progress negative on the first page or exceed the
                // last index, so clamping keeps the bar within the width.
                val cappedProgress = progress.coerceIn(0f, (pageCount - 1).toFloat())
                val maxOffset = fullWidth - barWidth
                // Example: 4 pages over 400px gives a 100px bar and a maxOffset of 300; at page 2
                // the bar sits at 2 / 3 × 300 = 200.
                val barOffset = if (pageCount > 1) (cappedProgress / (pageCount - 1)) * maxOffset else 0f
                val topLeft = Offset(barOffset, size.height - barHeight)
                val barSize = Size(barWidth, barHeight)
                drawRoundRect(
                    color = barColor,
                    topLeft = topLeft,
                    size = barSize,
                    cornerRadius = CornerRadius(8.dp.toPx()),
                    alpha = alpha
                )
            }
        }
    }
}

/**
 * Wraps a LazyColumn in LazyColumnScrollbar using a 2dp rectangular thumb, an optional empty-state
 * placeholder and a callback fired when scrolling starts or stops at the end of the list.
 */
@Composable
fun LazyColumnScrollable(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    alwaysShowScrollbar: Boolean = false,
    emptyColumnState: EmptyColumnState? = null,
    onScrollEnd: () -> Unit = {},
    content: LazyListScope.() -> Unit
) {
    val colorGrey = LocalTheme.current.textGrey
    val layoutInfo by remember { derivedStateOf { state.layoutInfo } }
    val scrollBarColor: Color by remember(colorGrey) {
        derivedStateOf {
            // visibleItemsInfo also counts partly visible items, so the thumb turns transparent
            // once every item is at least partly on screen, and also for an empty list, where both
            // counts are 0.
            val isFullyShown =
                layoutInfo.visibleItemsInfo.size == layoutInfo.totalItemsCount

            if (isFullyShown) Colors.transparent else colorGrey
        }
    }
    // The placeholder replaces content only when the state exists, is enabled and is not loading;
    // while loading, the normal content lambda is used.
    val contentSelect: LazyListScope.() -> Unit =
        if (emptyColumnState != null && emptyColumnState.enabled && !emptyColumnState.loading) {
            { EmptyColumn(emptyColumnState) }
        } else content

    // Keyed on isScrollInProgress, this runs at first launch and again each time scrolling starts
    // or stops, and calls onScrollEnd whenever the list cannot scroll forward at that moment.
    LaunchedEffect(state.isScrollInProgress) {
        if (!state.canScrollForward) {
            onScrollEnd()
        }
    }

    // Both thumb colours take the same derived colour, so the thumb does not change colour while
    // dragged.
    LazyColumnScrollbar(
        state = state,
        modifier = modifier,
        settings = ScrollbarSettings.Default.copy(
            alwaysShowScrollbar = alwaysShowScrollbar,
            scrollbarPadding = 0.dp,
            thumbThickness = 2.dp,
            thumbShape = RectangleShape,
            thumbUnselectedColor = scrollBarColor,
            thumbSelectedColor = scrollBarColor,
            hideDelayMillis = 1500
        ),
    ) {
        // contentPadding is applied as padding around the list itself rather than as LazyColumn
        // contentPadding, so items are laid out and clipped inside the padded bounds.
        LazyColumn(
            modifier = Modifier.padding(paddingValues = contentPadding),
            state = state,
            content = contentSelect
        )
    }
}

/**
 * Adds a single item holding a centred image and text, with sizes taken from the screen
 * configuration rather than from the list's own size.
 */
fun LazyListScope.EmptyColumn(emptyColumnState: EmptyColumnState) {
    item {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top gap is a fifth of the screen height, and the image below is half the screen
            // width.
            Spacer(Modifier.height(LocalConfiguration.current.screenHeightDp.dp / 5))
            Image(
                imageVector = ImageVector.vectorResource(id = emptyColumnState.imageRes),
                contentDescription = null,
                modifier = Modifier.size(LocalConfiguration.current.screenWidthDp.dp / 2)

            )

            Spacer(Modifier.height(16.dp))

            Text(
                text = emptyColumnState.text,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center,
                style = TextStyle.body1Bold,
            )
        }
    }
}

/**
 * Horizontal counterpart of LazyColumnScrollable without an empty state, which also exposes the
 * scrollbar padding, the hide displacement and the fling behaviour.
 */
@Composable
fun LazyRowScrollable(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    scrollbarAlwaysShow: Boolean = false,
    scrollbarPadding: Dp = 0.dp,
    scrollbarHideDisplacement: Dp = 0.dp,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    onScrollEnd: () -> Unit = {},
    content: LazyListScope.() -> Unit
) {
    val colorGrey = LocalTheme.current.textGrey
    val layoutInfo by remember { derivedStateOf { state.layoutInfo } }
    // Same rule as the column: the thumb is transparent whenever every item is at least partly
    // visible.
    val scrollBarColor: Color by remember(colorGrey) {
        derivedStateOf {
            val isFullyShown =
                layoutInfo.visibleItemsInfo.size == layoutInfo.totalItemsCount

            if (isFullyShown) Colors.transparent else colorGrey
        }
    }
    // Runs at first launch and on each start or stop of scrolling, and calls onScrollEnd if the
    // row cannot scroll forward at that moment.
    LaunchedEffect(state.isScrollInProgress) {
        if (!state.canScrollForward) {
            onScrollEnd()
        }
    }
    LazyRowScrollbar(
        state = state,
        modifier = modifier,
        settings = ScrollbarSettings.Default.copy(
            alwaysShowScrollbar = scrollbarAlwaysShow,
            scrollbarPadding = scrollbarPadding,
            thumbThickness = 2.dp,
            thumbShape = RectangleShape,
            thumbUnselectedColor = scrollBarColor,
            thumbSelectedColor = scrollBarColor,
            hideDelayMillis = 1500,
            hideDisplacement = scrollbarHideDisplacement
        ),
    ) {
        // Here contentPadding goes to LazyRow itself, so the items scroll through the padded area
        // instead of being clipped at it.
        LazyRow(
            modifier = Modifier,
            state = state,
            contentPadding = contentPadding,
            flingBehavior = flingBehavior,
            content = content
        )
    }

}
