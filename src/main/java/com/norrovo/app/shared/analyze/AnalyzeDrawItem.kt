/*
 * Renders one row of a lazy list of draws: the draw at the given index is shown against the
 * current combination for the game, then a spacer follows. It reads the combination state each
 * time it composes, so the row shows the newest value.
 */
package com.norrovo.app.shared.analyze

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination

class AnalyzeDrawItem(
    private val gameId: GameId,
    private val combination: MutableState<UiCombination>,
    private val draws: List<RemoteDraw>
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        AnalyzeItem(gameId = gameId, combination = combination.value, draw = draws[index])
        // The 8dp gap goes only between rows, so the last draw has no trailing space; index must
        // lie within draws or draws[index] throws.
        if (index != draws.lastIndex) Spacer(Modifier.height(8.dp))
    }
}
