/*
 * Draws a single header for one game inside a column: the game is fixed at construction, and
 * invoking the object with a ColumnScope renders its display name.
 */
package ua.zenvazo.guide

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

internal class GuideScreenGameGuideScreen2_1(
    private val gameId: GameId
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        compose(scope = scope)
    }

    // Header showing the game's display name.
    @Composable
    private fun compose(
        scope: ColumnScope
    ) {
        // Color and style come from the shared Colors and TextStyle objects, so changing those
        // restyles this header as well.
        Text(
            text = gameId.toUiString(),
            modifier = Modifier.padding(vertical = 16.dp),
            color = Colors.text,
            style = TextStyle.header1
        )
    }

}
