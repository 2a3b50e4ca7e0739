/*
 * Compose building blocks for filter screens: a grid of selectable image cards, a from/to date row
 * that checks its range, and a tab strip whose selected tab's page switches with a slide
 * animation. Selection and dates live in MutableState objects owned by the caller; these
 * composables read them to decide what is highlighted and write to them on click or edit. Tabs
 * creates one Tab per TabItem, each Tab draws a TabTitle plus an optional divider and counter, and
 * the page below follows the selected tag. Two previews render the grid with no items and the date
 * row with both dates unset.
 */
package com.norrovo.app.shared.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.with
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.utils.animateGradientLinearAsState
import com.norrovo.app.shared.utils.click

@Composable
fun FilterGrid(modifier: Modifier = Modifier, columns: Int, items: List<FilterGridItem>, selectedTag: MutableState<Enum<*>?>)
{
    Grid(modifier, columns, items.count()) { index ->

        val item = items[index]

        // Card size comes from screen width: on a 360dp-wide screen with 3 columns the card is 360
        // * 0.8 / 3 = 96dp, and the 8dp padding around it is added on top.
        val modifierItem = Modifier.padding(8.dp).size(LocalConfiguration.current.screenWidthDp.dp * 0.8f / columns)

        val isSelected = selectedTag.value == item.tag

        // Keyed on both the state and the item so the same lambda survives recompositions;
        // clicking an already selected card sets the same tag again, so a selection cannot be
        // cleared here.
        val onClick = remember(selectedTag, item) { { selectedTag.value = item.tag } }

        FilterGridCard(modifierItem, item, isSelected, onClick)
    }
}

@Composable
fun FilterGridCard(modifier: Modifier = Modifier, item: FilterGridItem, isSelected: Boolean = false, onClick: () -> Unit = { })
{
    val isPressed = remember{ mutableStateOf(false) }

    // The outline style's normal state must carry a gradient, or the !! throws.
    val outlineGradient = outlineButtonStyle().normal.gradient!!

    // Keeps the outline gradient's geometry and its number of colors but paints every color with
    // the theme background, so an unselected card's border blends in.
    val notSelectedGradient = outlineGradient.copy(colors = outlineGradient.colors.map { LocalTheme.current.type1 })

    val renderGradient = animateGradientLinearAsState(if (isSelected == false) notSelectedGradient else outlineGradient, tween(100))

    // Shrinks the card to 95% while pressed; the click modifier below sets isPressed.
    val scale = animateFloatAsState(if (isPressed.value) .95f else 1f, tween(100))

    // Scale comes first, so the border, the background and the click area all shrink together.
    val modifierButton = modifier
        .scale(scale.value)
        .gradientLinear(renderGradient, CornerRadius(24f), Stroke(8f))
        .background(LocalTheme.current.type1, RoundedCornerShape(10.dp))
        .click(onClick, isPressed)

    Box(modifier = modifierButton, contentAlignment = Alignment.Center)
    {
        Box(modifier = Modifier.fillMaxSize().padding(12.dp)
            .background(color = Colors.white, shape = CircleShape)
            .padding(if (item.tag == GameId.LOTO3) 0.dp else 8.dp), contentAlignment = Alignment.Center)
        {
            ResourceImage(contentScale = ContentScale.Fit, url = item.imageUrl)
            {
                TextResizable(text = item.text, style = TextStyle.bodySmallBold, color = Colors.textBlack, textAlign = TextAlign.Center)
            }
        }
    }
}

@Composable
fun FilterDateRow(modifier: Modifier = Modifier, dateFrom: MutableLongState, dateTo: MutableLongState, validated: MutableState<Boolean>)
{
    // Runs on every recomposition and writes validated directly. A value of 0 means "not set", so
    // a range with either end unset is valid; otherwise from must be strictly earlier, e.g. from
    // 1000 and to 1000 is invalid.
    if (dateFrom.longValue != 0L && dateTo.longValue != 0L)
    {
        validated.value = dateFrom.longValue < dateTo.longValue
    }
    else
    {
        validated.value = true
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally )
    {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
        {
            // Both fields stay a fixed 150dp; the two weighted spacers split the leftover width
            // evenly around the dash.
            val dateItemWidth = 150f
            val spaceWidth = 8f
            // Each callback is remembered per state object, so typing writes straight into the
            // caller's state.
            DateTextField(modifier = Modifier.width(dateItemWidth.dp), hint = "Від", dateMillis = dateFrom.longValue, onDateChanged = remember(dateFrom) { { value -> dateFrom.longValue = value } })
            Spacer(Modifier.weight(1f))
            Text(modifier = Modifier.padding(horizontal = spaceWidth.dp), text = "-", style = TextStyle.body1, color = LocalTheme.current.text, textAlign = TextAlign.Center)
            Spacer(Modifier.weight(1f))
            // Only the end field passes endOfDay = true.
            DateTextField(modifier = Modifier.width(dateItemWidth.dp), hint = "До", dateMillis = dateTo.longValue, onDateChanged = remember(dateTo) { { value -> dateTo.longValue = value } }, endOfDay = true)
        }
        // The error line is added under the row only while the range is invalid.
        if (validated.value == false)
        {
            TextResizable(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(top = 8.dp), text = "Дата \"Від\" перевищує дату \"До\"", style = TextStyle.bodySmall, color = Colors.red1)
        }
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun <T : Enum<*>> Tabs(modifier: Modifier = Modifier, tabs: List<TabItem>, selectedTabTag: MutableState<T>, fillWidth: Boolean = false, autoWeight: Boolean = false, pagePadding: PaddingValues = PaddingValues(), onClick: () -> Unit = {}, page: (@Composable () -> Unit)? = null)
{
    // Recomputed whenever the selected tag changes; if no TabItem has that tag the result is null
    // and no page is drawn.
    val selectedTab = remember(selectedTabTag.value) { derivedStateOf { tabs.find { it.tag == selectedTabTag.value } } }

    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start )
    {
        if (fillWidth == true)
        {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(40.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top)
            {
                for (index in tabs.indices)
                {
                    val tabItem = tabs[index]
                    // With autoWeight every tab gets an equal share, e.g. 4 tabs get 0.25 each;
                    // otherwise each tab uses its own weight.
                    val tabWeight = if (autoWeight == true) { 1f / tabs.size } else { tabItem.weight }
                    val modifierTab = Modifier.weight(tabWeight).padding(top = 4.dp)
                    val tabStart = index == 0
                    val tabEnd = index == tabs.lastIndex
                    // True when the tab to the right is the selected one; Tab uses it to hide the
                    // divider that would touch the selected pill. Always false for the last tab.
                    val selectedNext = index < tabs.lastIndex && tabs[index + 1].tag == selectedTabTag.value
                    com.norrovo.app.shared.ui.Tab(modifier = modifierTab, tabItem, selectedTabTag, tabStart, tabEnd, selectedNext, onClick)
                }
            }
        }
        else
        {
            // Without fillWidth the tabs keep their natural width and scroll horizontally.
            val listState = rememberLazyListState()
            LazyRowScrollable(Modifier.fillMaxWidth().height(40.dp), state = listState)
            {
                items(tabs.count()) { index ->
                    val selectedNext = index < tabs.lastIndex && tabs[index + 1].tag == selectedTabTag.value
                    com.norrovo.app.shared.ui.Tab(modifier = Modifier, tabs[index], selectedTabTag, index == 0, index == tabs.lastIndex, selectedNext, onClick)
                }
            }
        }

        if (selectedTab.value != null)
        {
            // Direction follows list order: moving to a later tab slides the new page in from the
            // right and the old one out to the left, and moving back does the reverse. Unclipped
            // SizeTransform lets pages draw past the bounds while the size changes.
            AnimatedContent(targetState = selectedTab.value!!, transitionSpec = {
                if (tabs.indexOf(targetState) > tabs.indexOf(initialState))
                {
                    (slideInHorizontally(initialOffsetX = { fullWidth -> fullWidth }) + fadeIn() with
                            slideOutHorizontally(targetOffsetX = { fullWidth -> -fullWidth }) + fadeOut()).using(SizeTransform(clip = false))
                }
                else
                {
                    (slideInHorizontally(initialOffsetX = { fullWidth -> -fullWidth }) + fadeIn() with
                            slideOutHorizontally(targetOffsetX = { fullWidth -> fullWidth }) + fadeOut()).using(SizeTransform(clip = false))

                }
            })
            { tabItem ->
                Box(modifier = Modifier.padding(pagePadding))
                {
                     // A non-null page parameter replaces every tab's own page, so each tab shows
                     // the same content while the switch still animates.
                     page?.invoke() ?: tabItem.page()
                }
            }
        }
    }
}

@Composable
fun <T : Enum<*>> Tab(modifier: Modifier = Modifier, state: TabItem, selectedTabTag: MutableState<T>, firstTab: Boolean, lastTab: Boolean, nextTabSelected: Boolean, onClick: () -> Unit)
{
    val selected = selectedTabTag.value == state.tag

    @Suppress("UNCHECKED_CAST")
    val onTabClick: () -> Unit = remember(selectedTabTag, state, onClick) { { selectedTabTag.value = state.tag as T; state.onClick(); onClick() } }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart)
    {
        TabTitle(modifier = modifier.align(Alignment.Center), firstTab, lastTab, selected, text = state.text, onClick = onTabClick)

        // A divider sits on the right edge only between two unselected tabs: never after the last
        // tab, on the selected tab, or just before it.
        if (lastTab == false && selected == false && nextTabSelected == false)
        {
            val lineModifier = Modifier.fillMaxHeight().align(Alignment.CenterEnd).padding(top = 12.dp, bottom = 8.dp)
            VerticalLine(modifier = lineModifier, color = LocalTheme.current.textGrey.copy(.5f))
        }

        // With no positive count an empty 16dp box still occupies the top-end corner.
        if (state.count > 0)
        {
            Counter(modifier = Modifier.align(Alignment.TopEnd), count = state.count)
        }
        else
        {
            Box(modifier = Modifier.size(16.dp).align(Alignment.TopEnd))
        }
    }
}

@Composable
fun TabTitle(modifier: Modifier = Modifier, firstTab: Boolean, lastTab: Boolean, selected: Boolean, text: String, onClick: () -> Unit)
{
    val isPressed = remember{ mutableStateOf(false) }

    // The first tab rounds its left corners and the last its right; a single tab is both first and
    // last, and the first branch wins, so only its left corners are rounded.
    val shape = when
    {
        firstTab == true -> { RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp) }
        lastTab == true -> { RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp) }
        else -> { RectangleShape }
    }

    // The selected tab's inner background is always a fully rounded 8dp pill, whatever its
    // position.
    val shapeInner = when (selected) { true -> { RoundedCornerShape(8.dp) } else -> shape }

    val backgroundOuterColor = when (selected) { true -> Colors.blue1 else -> LocalTheme.current.type1}

    val color = animateColorAsState(when (selected) { true -> Colors.white else -> LocalTheme.current.text }, tween(100))

    val modifierButton = modifier.fillMaxHeight().clip(shape)

    // Layers: clip to the position shape, paint the theme background, inset 2dp, paint the
    // selected or plain color in the inner shape, then pad the text 12dp on each side.
    Box(modifier = modifierButton.background(LocalTheme.current.type1).padding(2.dp).background(backgroundOuterColor, shapeInner).padding(horizontal = 12.dp).click(onClick, isPressed), contentAlignment = Alignment.Center)
    {
        TextResizable(text = text, style = TextStyle.body2, color = color.value, textAlign = TextAlign.Center, maxLines = 1)
    }
}

@PreviewLayout
@Composable
fun Preview_FilterGrid()
{
    PreviewLayout {
        // Renders the grid with no items and nothing selected.
        FilterGrid(columns = 3, items = emptyList(), selectedTag = remember { mutableStateOf<Enum<*>?>(null) })
    }
}

@PreviewLayout
@Composable
fun Preview_FilterDateRow()
{
    PreviewLayout {
        // Both dates are 0, so validation passes and no error line appears.
        FilterDateRow(dateFrom = remember { mutableLongStateOf(0L) }, dateTo = remember { mutableLongStateOf(0L) }, validated = remember { mutableStateOf(true) })
    }
}
