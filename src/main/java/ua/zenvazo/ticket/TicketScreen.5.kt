package ua.zenvazo.ticket

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.ui.BallGrid
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted

/**
 * The same modifier is applied to every result item.
 */
fun LazyListScope.TicketResultListScope(
    modifier: Modifier = Modifier,
    gameId: GameId,
    gameResults: List<TicketGameResult>,
    matchingCombination: UiCombination? = null
) {
    // Every result, the first included, gets a 16dp spacer above it.
    items(gameResults.size) { index ->
        val result = gameResults[index]
        Spacer(Modifier.height(16.dp))
        TicketResultItem(modifier, gameId, result, matchingCombination)
    }
}

@Composable
fun TicketResultItem(
    modifier: Modifier = Modifier,
    gameId: GameId,
    gameResult: TicketGameResult,
    matchingCombination: UiCombination? = null
) {
    // Both checkers are assigned exactly once in the branch below, so BallGrid always receives a
    // pair that fits the game and the matching combination.
    val matchChecker: (Int, Int) -> Boolean
    val matchBonusChecker: (Int) -> Boolean
    if (matchingCombination == null) {
        matchChecker = { _: Int, _: Int -> false }
        matchBonusChecker = { _: Int -> false }
    } else if (gameId == GameId.LOTO3) {
        // Loto3 numbers only match at the same position
        matchChecker = remember(matchingCombination) {
            { index: Int, number: Int ->
                number == matchingCombination.balls[index].toInt()
            }
        }
        // Loto3 never highlights a bonus ball.
        matchBonusChecker = { _: Int -> false }
    } else {
        // Any ticket number found anywhere in the combination counts, whatever its position.
        matchChecker = remember(matchingCombination) {
            { _: Int, number: Int -> matchingCombination.balls.contains(number) }
        }
        matchBonusChecker = remember(matchingCombination) {
            { number: Int -> number == matchingCombination.bonusBall.intValue }
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = gameResult.date.date().formatted(),
                color = LocalTheme.current.text,
                style = TextStyle.bodySmall,
            )
            // Pushes the draw number to the far end of the row, away from the date.
            Spacer(Modifier.weight(1f))
            Text(
                text = "Розіграш №" + gameResult.draw,
                color = LocalTheme.current.text,
                style = TextStyle.bodySmall,
            )
        }
        Spacer(Modifier.height(4.dp))
        HorizontalLine()
        BallGrid(
            modifier = Modifier.padding(start = 24.dp).padding(vertical = 8.dp),
            gameId = gameId,
            balls = gameResult.combination,
            bonusBall = gameResult.bonusBall,
            ballSelected = matchChecker,
            bonusBallSelected = matchBonusChecker
        )
        HorizontalLine()
    }
}
