/*
 * Renders the expanded item's text using the theme's text color from LocalTheme and the shared
 * body2 text style.
 */
package ua.zenvazo.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextStyle

internal class NavMenuItemText(
    private val expandedItem: NavMenuExpandedItem,
) {
    @Composable
    fun Content() {
        Text(
            text = expandedItem.text,
            color = LocalTheme.current.text,
            style = TextStyle.body2
        )
    }
}
