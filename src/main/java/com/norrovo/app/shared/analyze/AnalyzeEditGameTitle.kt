/*
 * Shows the game's display name as a header inside a column, computed from the game id each time
 * it composes.
 */
package com.norrovo.app.shared.analyze

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.toUiString
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.TextStyle

class AnalyzeEditGameTitle(
    val gameId: GameId
) {
    @Composable
    fun ColumnScope.invoke() {
        // Vertical 16dp padding separates the header from content above and below; color and style
        // come from the shared theme objects, so changing them there restyles this title.
        Text(
            text = gameId.toUiString(),
            modifier = Modifier.padding(vertical = 16.dp),
            color = Colors.text,
            style = TextStyle.header1
        )
    }
}
