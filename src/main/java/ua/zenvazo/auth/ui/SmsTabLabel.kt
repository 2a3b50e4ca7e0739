/*
 * Draws the centred, single-line "SMS" tab caption in the header2 style. Its colour is taken from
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
private fun ColumnScope.SmsTabLabel(selectedTab: MutableIntState) {
    // Index 1 selects this label's normal text colour. Index 0, which SelectEmailTab writes, or
    // any other value gives the grey colour instead. Because intValue is read during composition,
    // the label updates as soon as the tab changes.
    val tabTextColor = if (selectedTab.intValue == 1) {
        LocalTheme.current.text
    } else {
        LocalTheme.current.textGrey
    }
    TextResizable(
        text = "SMS",
        style = TextStyle.header2,
        color = tabTextColor,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}
