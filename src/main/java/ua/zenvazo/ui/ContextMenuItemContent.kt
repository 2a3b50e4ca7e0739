/*
 * Renders one row of a lazy list together with a context dropdown anchored to it. Invoking the
 * instance with a row index reads that row's item from the list flow. It derives the checked flag
 * from the shared checkedItems map and hands ItemHolder its id, selection, swipe and click
 * callbacks. The ContextMenuState indexes and the checked map are shared by every row. A row's
 * dropdown opens, and the row reports its layout position, only while state.contextMenuIndex
 * equals that row's index.
 */
package ua.zenvazo.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEachIndexed

import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.HorizontalLine

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the list-wide dependencies once, so each row's content comes from calling this instance
 * with the row index instead of passing every value per row.
 */
internal class ContextMenuItemContent(
    private val listItemsFlow: MutableStateFlow<RemoteList<ContextListItem>>,
    private val checkedItems: SnapshotStateMap<ContextListItem, Unit>,
    private val state: ContextMenuState,
    private val getId: (Int, ContextListItem) -> String,
    private val contextItem: ContextItem?,
    private val swipeOptions: List<CategoryChipsItem>,
    private val contextItemState: MutableState<ContextItem?>,
    private val onClick: (ContextListItem) -> Unit,
    private val homeViewModel: HomeViewModel,
    private val itemContent: @Composable (
        ContextListItem,
        Boolean,
        (Boolean) -> Unit,
    ) -> Unit,
    private val contextItems: List<ContextItem>,
) {

    /**
     * Meant to be called once per lazy list position; everything drawn here depends on index and
     * on the shared state read during composition.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The item is looked up by position in the flow's current value, so index must be valid
        // for that list.
        val item = listItemsFlow.value.get(index)
        // checkedItems is used as a set: a key's presence means checked, and the Unit value
        // carries nothing; reading the SnapshotStateMap recomposes the row when its entry changes.
        val isChecked = item in checkedItems

        // true inserts the item as a key and false removes it; repeated true calls still leave a
        // single entry, since map keys are unique.
        val onSelectedChange: (Boolean) -> Unit = { newValue ->
            if (newValue) checkedItems[item] = Unit else checkedItems.remove(item)
        }

        Box (
            contentAlignment = Alignment.TopStart
        ) {
            ItemHolder(
                modifier = Modifier.then(
                    when (state.contextMenuIndex.value) {
                        // With contextMenuIndex 3, only row 3 gets the positioning callback; every
                        // other row gets the plain Modifier.
                        index -> Modifier.onGloballyPositioned(
                            onGloballyPositioned = ContextMenuItemPositioned(
                                homeViewModel,
                                getId,
                                index,
                                item,
                                state,
                                isChecked,
                                onSelectedChange,
                                itemContent
                            )
                        )

                        else -> Modifier
                    }
                ),
                id = getId(index, item),
                selectedSwipeItemIndex = state.swipedIndex,
                selectedIndex = state.selectedIndex,
                isCheckMode = contextItem?.enableCheckMode ?: false,
                isSelected = isChecked,
                setIsSelected = onSelectedChange,
                setIsMenuItem = remember(state, checkedItems, contextItemState, onClick, index) {
                    // remember keeps one callback instance until state, checkedItems,
                    // contextItemState, onClick or index changes, so ItemHolder sees a stable
                    // lambda across recompositions.
                    ContextMenuSelectItem(
                        state = state,
                        checkedItems = checkedItems,
                        contextItemState = contextItemState,
                        onClick = onClick,
                        index = index
                    )
                },
                setRightSwipe = remember(state, index) {
                    // Rebuilt only when state or index changes, for the same stability reason as
                    // the select callback.
                    ContextMenuClearSwipe(
                        state,
                        index
                    )
                },
                enableSwipeAction = item.isSwipeEnabled,
                leftSwipeOptions = swipeOptions,
                itemContent = {
                    ContextMenuItemSlot(
                        itemContent,
                        item,
                    )
                }
            )
            // Every row owns a DropdownMenu, but expansion compares the single contextMenuIndex
            // with this index, so at most one row's menu is open. The offset shifts it 136dp right
            // and 8dp down from the anchor.
            DropdownMenu(
                expanded = state.contextMenuIndex.value == index,
                onDismissRequest = ContextMenuDismissRequest(
                    state,
                    homeViewModel
                ),
                offset = DpOffset(136.dp, 8.dp),
                shape = RoundedCornerShape(16.dp),
                containerColor = LocalTheme.current.background,
            ) {
                // Inside this loop, item is the ContextItem and shadows the row's list item.
                contextItems.fastForEachIndexed { i, item ->
                    DropdownMenuItem(
                        text = { ContextMenuItemText(item) },
                        onClick = ContextMenuItemClick(
                            contextItemState,
                            item,
                            state,
                            homeViewModel,
                            index
                        ),
                        trailingIcon = {
                            if (item.iconRes != 0) {
                                // Reached only for a nonzero iconRes, since 0 is never a valid
                                // resource id; the icon is tinted with the entry's text colour so
                                // icon and label match.
                                Image(
                                    modifier = Modifier.size(20.dp).scale(item.scaleIcon),
                                    imageVector = ImageVector.vectorResource(item.iconRes),
                                    contentDescription = null,
                                    contentScale = ContentScale.FillBounds,
                                    colorFilter = ColorFilter.tint(item.textColor)
                                )
                            }
                        },
                    )

                    // Draws dividers between entries only: with three context items, i 0 and 1 get
                    // a line and i 2 does not.
                    if (i != contextItems.lastIndex) {
                        HorizontalLine(modifier = Modifier.padding(horizontal = 12.dp))
                    }
                }
            }
        }

        // Sits outside the Box, so the 8dp gap below each row is not part of the menu's anchor.
        Spacer(Modifier.height(8.dp))
    }
}
