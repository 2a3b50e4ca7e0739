/*
 * Turns a row's layout coordinates into a blur request whose overlay rect matches where the row
 * sits on screen. The overlay content redraws that same row through itemBoxContent, and each call
 * sends a fresh BlurItem to the view model.
 */
package ua.zenvazo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.unit.toSize
import com.norrovo.app.shared.home.BlurItem
import com.norrovo.app.shared.home.HomeViewModel

/**
 * checked is captured when the handler is built, so the copy shows the checked state of that
 * moment. For example, a row at screen position (0, 120) with a size of 400x72 pixels gives a Rect
 * from (0, 120) to (400, 192).
 */
private fun showItemBlur(
  homeViewModel: HomeViewModel,
  getId: (listIndex: Int, listItem: ContextListItem) -> String,
  listIndex: Int,
  listItem: ContextListItem,
  state: ContextMenuState,
  checked: Boolean,
  onChecked: (Int) -> Unit,
  itemContent: @Composable RowScope.(item: ContextListItem, modifier: Modifier) -> Unit,
): (LayoutCoordinates) -> Unit = {
  val positionOnScreen = it.positionOnScreen()
  val blurSize = it.size.toSize()

  homeViewModel.showBlur(
    BlurItem(
      rect = Rect(
        offset = positionOnScreen,
        size = blurSize,
      ),
      content = itemBoxContent(
        getId = getId,
        listIndex = listIndex,
        listItem = listItem,
        state = state,
        checked = checked,
        onChecked = onChecked,
        itemContent = itemContent,
      ),
    )
  )
}
