/*
 * Draws one lazy-list item: the guide at the given index, read from the shared guides State and
 * shown for the fixed game.
 */
package ua.zenvazo.guide

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.norrovo.app.shared.game.GameId

internal class GuideScreenGameGuideScreen3_1_1(
    private val gameId: GameId,
    private val guidesDelegate: State<List<Guide>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        compose(scope = scope, index = index)
    }

    // Renders the guide at the given list position.
    @Composable
    private fun compose(
        scope: LazyItemScope,
        index: Int
    ) {
        // An index outside the current list throws, so the lazy list must be sized from the same
        // State.
        Guide(guidesDelegate.value[index], gameId)
    }

}
