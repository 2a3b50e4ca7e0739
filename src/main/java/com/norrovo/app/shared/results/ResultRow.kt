/*
 * Draws one lazy-list row for browsing results: a ball grid for the current result, flanked by
 * back and forward arrows. The arrows change only the shared index state. The displayed balls come
 * from the currentResult passed in, so the caller must supply a new row when the index changes.
 * The game filter, the sort toggle and the result list are read from state, so the row recomposes
 * when they change.
 */
package com.norrovo.app.shared.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.R
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.ui.BallGrid
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.utils.click

/**
 * @property currentResultIndex Index of the currently displayed result.
 * @property currentResult The currently displayed result.
 */
class ResultRow(
    private val currentResultIndex: MutableIntState,
    private val currentResult: UiResult,
    private val filterGame: MutableState<GameId>,
    private val showSortedBalls: MutableState<Boolean>,
    private val results: State<List<UiResult>>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(Modifier.width(4.dp))
            // The back arrow appears only when an earlier result exists, so this button never
            // moves the index below zero; at index 0 it is hidden.
            if (currentResultIndex.intValue > 0) {
                // The forward icon is reused and rotated 180 degrees to point back; keying
                // remember on the index state keeps one click object across recompositions.
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_double_arrow_2),
                    contentDescription = null,
                    modifier = Modifier
                        .width(28.dp)
                        .height(24.dp)
                        .rotate(180f)
                        .click(
                            color = Colors.blue1,
                            onClick = remember(currentResultIndex) {PreviousResultClick(currentResultIndex)}
                        )
                )
            }

            // Weighted spacers on both sides keep the grid centered whether or not either arrow is
            // shown.
            Spacer(Modifier.weight(1f))
            // Grid layout follows the selected filter game rather than anything stored on the
            // result.
            BallGrid(
                gameId = filterGame.value,
                balls = if (showSortedBalls.value) {
                    currentResult.sortedBalls
                } else currentResult.balls,
                bonusBall = currentResult.bonusBall,
            )
            Spacer(Modifier.weight(1f))

            // With 3 results, indices 0 and 1 show the forward arrow and index 2 hides it; an
            // empty list gives lastIndex -1, so it stays hidden.
            if (currentResultIndex.intValue < results.value.lastIndex) {
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_double_arrow_2),
                    contentDescription = null,
                    modifier = Modifier
                        .width(28.dp)
                        .height(24.dp)
                        .click(
                            color = Colors.blue1,
                            onClick = remember(currentResultIndex) {NextResultClick(currentResultIndex)}
                        )
                )
            }
            Spacer(Modifier.width(4.dp))
        }
    }
}
