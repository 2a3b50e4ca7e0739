/*
 * Shows a scrollable list of rows read from a state flow. Each row can be tapped, swiped, or
 * long-pressed to open its own dropdown of context actions. When the active context item enables
 * check mode, each row can instead be ticked with a checkbox. ContextMenu owns the shared state:
 * the checked-items map, the active context item in contextItemState, and a ContextMenuState
 * holding scroll position, open-menu index, swiped id and selected id. Effects keep
 * HomeViewModel's check mode in step with the active context item, and the view model's cancel
 * callback resets both. ItemHolder draws one row inside a SwipeLayout keyed by the row's id,
 * adding press and selection highlighting, a shrink animation and the checkbox.
 */
package ua.zenvazo.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed

import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.EmptyColumnState
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.SwipeLayout
import com.norrovo.app.shared.ui.SwipeOption
import com.norrovo.app.shared.ui.BaseCheckbox
import com.norrovo.app.shared.utils.click

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Checked rows are the keys of a SnapshotStateMap used as a set with Unit values, so whether a row
 * counts as checked depends on the equals and hashCode of T. A caller that passes its own map
 * keeps the checks alive outside this composable.
 */
@Composable
fun <T : ContextListItem> ContextMenu(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel,
    listItemsFlow: MutableStateFlow<RemoteList<T>>,
    checkedItems: SnapshotStateMap<T, Unit> = remember { mutableStateMapOf() },
    contextItems: List<ContextItem>,
    contextItemState: MutableState<ContextItem?>,
    onScrollEnd: () -> Unit = {},
    emptyColumnState: EmptyColumnState? = null,
    loading: Boolean = false,
    swipeOptions: List<SwipeOption> = listOf(),
    state: ContextMenuState = ContextMenuState(),
    onClick: (index: Int) -> Unit = {},
    getId: (index: Int, localAction: T) -> String = { _, _ -> "" },
    itemBeforeList: @Composable LazyItemScope.() -> Unit = {},
    itemContent: @Composable RowScope.(item: T, contentModifier: Modifier) -> Unit,
) {
    // Enables the apply button only while at least one row is checked: two checks give size 2 and
    // true, and clearing gives false.
    val checkedAny by derivedStateOf { checkedItems.size > 0 }

    val contextItem = contextItemState.value
    // Read as state, so the rows follow each new list in step with composition.
    val listItems = listItemsFlow.collectAsState()

    // The list starts at the first visible index and offset that the dispose block below saved
    // into state, so returning to the screen restores the scroll. These values are read only when
    // the list state is first created.
    val listState = rememberLazyListState(
        state.scrollIndex.value.toInt(),
        state.scrollOffset.value.toInt()
    )

    // Keyed on Unit, so this runs once per entry into composition. It installs the view model's
    // cancel callback, which clears the active context item and the checks. On leaving, it turns
    // check mode off and saves the scroll position that the list state reads on the next entry.
    DisposableEffect(Unit) {
        homeViewModel.onCancelCheckMode = {
            contextItemState.value = null
            checkedItems.clear()
        }

        onDispose {
            homeViewModel.toggleCheckMode(false)
            state.scrollIndex.value = listState.firstVisibleItemIndex
            state.scrollOffset.value = listState.firstVisibleItemScrollOffset
        }
    }

    // Runs again each time the active context item changes. A context item with enableCheckMode
    // true turns check mode on; any other context item, or null, turns it off. Null also clears
    // the checks, so the next check session starts empty.
    LaunchedEffect(contextItem) {
        homeViewModel.toggleCheckMode(contextItem?.enableCheckMode == true)
        if (contextItem == null) {
            checkedItems.clear()
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumnScrollable(
            state = listState,
            contentPadding = PaddingValues(0.dp),
            emptyColumnState = emptyColumnState,
            onScrollEnd = onScrollEnd,
        ) {
            // The spacer and the header take lazy positions 0 and 1, so the row at list index n is
            // lazy item n + 2, and the saved scroll index counts them too.
            item { Spacer(Modifier.height(8.dp)) }
            item { itemBeforeList() }
            items(listItems.value.size) { index ->
                val item = listItems.value[index]

                // ItemHolder compares this id, not the list index, with selectedIndex and
                // swipedIndex, so rows that share an id also share highlight and swipe state.
                val id = getId(index, item)

                val checked = checkedItems.containsKey(item)

                // Outside check mode a click drops a one-off context item (copy) and opens the item,
                // marking its id as selected. In check mode the click toggles the item's check.
                fun onClickItem() {
                    // The `!= true` test treats a null context item the same as one without check
                    // mode.
                    if (contextItem?.enableCheckMode != true) {
                        // The helper returns a function that is invoked at once. The id is marked
                        // selected afterwards, so the opened row stays highlighted.
                        dismissContextMenuAndClick(state, checkedItems, contextItemState, onClick, index)()
                        state.selectedIndex.value = id
                        return
                    }

                    if (checked) {
                        checkedItems.remove(item)
                    } else {
                        checkedItems[item] = Unit
                    }
                }

                // A long press only opens this row's menu outside check mode. The context item picked
                // there becomes the active one and runs for this row.
                fun onLongClickItem() {
                    // Also ignored for a row that is already checked.
                    if (contextItem?.enableCheckMode == true || checked) return

                    // The returned function is invoked at once for this row's list index, which
                    // the DropdownMenu below compares with contextMenuIndex.
                    openContextMenu(state, index)()
                }

                Box(contentAlignment = Alignment.TopStart) {
                    // onChecked ignores the Boolean from the checkbox and goes through the same
                    // toggle path as a tap, so ticking the box and tapping the row behave alike.
                    // Swiping is off during check mode.
                    ItemHolder(
                        modifier = Modifier.height(64.dp),
                        index = id,
                        swipeOptions = swipeOptions,
                        swipedIndex = state.swipedIndex,
                        selectedIndex = state.selectedIndex,
                        onChecked = { onClickItem() },
                        onClick = { onClickItem() },
                        onLongClick = { onLongClickItem() },
                        swipeEnabled = contextItem?.enableCheckMode != true,
                        checked = checked,
                        enableCheckMode = contextItem?.enableCheckMode == true
                    ) { rowModifier ->
                        itemContent(item, rowModifier)
                    }
                    // One contextMenuIndex, so at most one row's menu is open; it opens 136 dp right
                    // of and 8 dp below the row's top-start corner.
                    DropdownMenu(
                        expanded = state.contextMenuIndex.value == index,
                        onDismissRequest = hideContextMenu(state, homeViewModel),
                        offset = DpOffset(136.dp, 8.dp),
                        shape = RoundedCornerShape(16.dp),
                        containerColor = LocalTheme.current.background,
                    ) {
                        // Every row's dropdown lists the same context items. The chosen one is
                        // handed to selectContextItem together with this row's index.
                        contextItems.fastForEachIndexed { i, menuItem ->
                            DropdownMenuItem(
                                text = contextItemLabel(menuItem),
                                onClick = selectContextItem(contextItemState, menuItem, state, homeViewModel, index),
                                trailingIcon = {
                                    if (menuItem.iconRes != 0) {
                                        // An icon is drawn only when iconRes is nonzero. It is
                                        // sized to 20 dp, scaled by scaleIcon and tinted with the
                                        // entry's text colour.
                                        Image(
                                            modifier = Modifier.size(20.dp).scale(menuItem.scaleIcon),
                                            imageVector = ImageVector.vectorResource(menuItem.iconRes),
                                            contentDescription = null,
                                            contentScale = ContentScale.FillBounds,
                                            colorFilter = ColorFilter.tint(menuItem.textColor)
                                        )
                                    }
                                },
                            )
                            // Lines go only between entries.
                            if (i != contextItems.lastIndex) {
                                HorizontalLine(modifier = Modifier.padding(horizontal = 12.dp))
                            }
                        }
                    }
                }
            }
            if (contextItem?.enableCheckMode == true) {
                // Keeps the last items above the apply button.
                item { Spacer(Modifier.height(80.dp)) }
            }
        }

        // Uses the same condition as the trailing spacer, so the space the list reserves and the
        // button appear together. The button overlays the list at the bottom of the Box, stays
        // disabled until a row is checked, and runs the context item's own apply action.
        if (contextItem != null && contextItem.enableCheckMode) {
            PrimaryButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .gradientLinear(Gradients.blue1)
                    .padding(16.dp),
                enabled = checkedAny,
                onClick = contextItem.onButtonApply,
                text = contextItem.buttonText,
                loading = loading,
            )
        }
    }
}

/**
 * pressed is local to each row, while selected compares the shared selectedIndex with this row's
 * id. As a result, only one id is highlighted at a time across the list.
 */
@Composable
fun ItemHolder(
    modifier: Modifier = Modifier,
    index: String,
    swipedIndex: MutableState<String> = mutableStateOf(""),
    selectedIndex: MutableState<String> = mutableStateOf(""),
    swipeEnabled: Boolean = false,
    swipeOptions: List<SwipeOption> = listOf(),
    enableCheckMode: Boolean = false,
    checked: Boolean = false,
    onChecked: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    content: @Composable RowScope.(modifier: Modifier) -> Unit,
) {
    val pressed = remember {
        mutableStateOf(false)
    }

    val selected = index == selectedIndex.value

    // When a press starts, this row's id becomes selected. Releasing does not clear it, so the
    // highlight outlasts the touch.
    LaunchedEffect(pressed.value) {
        if (pressed.value) {
            selectedIndex.value = index
        }
    }

    // While pressed, the card eases down to 95% of its size within 100 ms, and it returns to full
    // size the same way on release.
    val animatedScale by animateFloatAsState(
        targetValue = if (pressed.value) 0.95f else 1f,
        animationSpec = tween(durationMillis = 100)
    )

    var modifierValue = modifier

    if (pressed.value || selected) {
        modifierValue = modifierValue
            .then(
                Modifier
                    .fillMaxWidth()
                    .background(color = LocalTheme.current.type2)
            )
    }

    // Check mode replaces the 16 dp side padding with 4 dp at the end, leaving the start side for
    // the checkbox and its two 8 dp spacers.
    if (enableCheckMode)
        modifierValue = modifierValue.then(
            Modifier.padding(end = 4.dp)
        )

    if (!enableCheckMode)
        modifierValue = modifierValue.then(
            Modifier.padding(horizontal = 16.dp)
        )

    SwipeLayout(
        modifier = modifierValue,
        index = index,
        swipedIndex = swipedIndex,
        enabled = swipeEnabled,
        swipeOptions = swipeOptions,
    ) {
        var rowModifier: Modifier = Modifier
        if (pressed.value || selected) {
            rowModifier = rowModifier.then(Modifier.background(color = LocalTheme.current.type2))
        }

        Row(
            modifier = rowModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Checkbox for check mode.
            if (enableCheckMode) {
                Spacer(Modifier.width(8.dp))
                BaseCheckbox(
                    checked = checked,
                    onChecked = onChecked
                )
                Spacer(Modifier.width(8.dp))
            }

            // Scale is applied before the background, so the rounded fill shrinks along with the
            // content. The blue border is added only while the row is pressed or selected.
            var itemModifier = Modifier
                .scale(animatedScale)
                .background(LocalTheme.current.type1, RoundedCornerShape(16.dp))
            if (pressed.value || selected) {
                itemModifier = itemModifier.then(
                    Modifier.border(2.dp, LocalTheme.current.textBlue, RoundedCornerShape(16.dp))
                )
            }

            // pressed is passed to click as its state, which is how a touch reaches the highlight,
            // the scale and the selection effect above.
            Row(
                modifier = itemModifier.click(onClick = onClick, state = pressed, onLongClick = onLongClick),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // content receives a bare Modifier, so the contentModifier seen by itemContent
                // carries none of this row's styling.
                content(Modifier)
            }
        }
    }
}
