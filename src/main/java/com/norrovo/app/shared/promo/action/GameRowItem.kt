/*
 * Draws a horizontal row of paper-game images inside a lazy list item and marks the image whose
 * game equals selectedGame. A click hands the game to the view model and increments a shared click
 * counter. The highlight is read only from selectedGame, so it changes only when that state
 * changes.
 */
package com.norrovo.app.shared.promo.action

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GameRowItem(
    private val paperGames: State<List<PaperGame>>,
    private val selectedGame: MutableState<PaperGame?>,
    private val viewModel: CustomActionViewModel,
    private val gameClickCount: MutableState<Int>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(paperGames.value) { game ->
                GameImageItem(
                    game = game,
                    isSelected = selectedGame.value == game
                ) {
                    viewModel.selectGame(game)
                    // Every click increments the counter, including a repeated click on the game
                    // that is already selected, because nothing here checks the current selection
                    // first.
                    gameClickCount.value += 1
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
