/*
 * Returns a composable that draws a context item's text in body2 style, using the item's own
 * color.
 */
package ua.zenvazo.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.norrovo.app.shared.ui.TextStyle

internal fun contextItemLabel(
  item: ContextItem,
): @Composable () -> Unit = {
  Text(
    text = item.text,
    style = TextStyle.body2,
    color = item.textColor,
  )
}
