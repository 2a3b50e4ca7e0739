/*
 * Renders one lazy-list item: a label for the chosen game, then that game's title in bold, then 16
 * dp of space. The label comes from the options state once it is loaded, with a built-in fallback
 * before then. Both values are read from shared MutableState holders, so the row recomposes when
 * either changes.
 */
package com.norrovo.app.shared.promo.action

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.Theme

internal class CustomActionItemRow(
    private val theme: Theme,
    private val opts: MutableState<CustomActionOptions?>,
    private val selectedGame: MutableState<PaperGame?>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(
            Modifier.Companion,
            Arrangement.Start,
            Alignment.Top,
        ) {
            // A trailing space keeps the label apart from the title that follows it in the same
            // row.
            Text(
                "${stripHtmlEntities(readOptions(opts)?.formLabelSelectedGame ?: "Обрано гру:")} ",
                color = theme.text,
                style = TextStyle.body2,
            )
            // This needs a selected game; with a null value the !! throws NullPointerException
            // during composition.
            Text(
                readSelectedGame(selectedGame)!!.gameTitle,
                color = androidx.compose.ui.graphics.Color(4294902783L),
                style = TextStyle.body2Bold,
            )
        }
        Spacer(
            Modifier.Companion.height(16.dp)
        )
    }
}
