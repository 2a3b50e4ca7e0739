/*
 * Draws the centred, single-line "E-mail" tab caption in the header2 style. Its colour depends on
 * the shared selected-tab state.
 */
package ua.zenvazo.auth.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.style.TextAlign
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle

@Composable
private fun ColumnScope.EmailTabLabel(selectedTab: MutableIntState) {
    // Index 0 means the e-mail tab is selected. Any other value, such as the 1 that SelectSmsTab
    // writes, greys the label. Reading intValue here makes the label recompose when the selected
    // tab changes.
    val tabTextColor = if (selectedTab.intValue == 0) {
        LocalTheme.current.text
    } else {
        LocalTheme.current.textGrey
    }
    TextResizable(
        text = "E-mail",
        style = TextStyle.header2,
        color = tabTextColor,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}
