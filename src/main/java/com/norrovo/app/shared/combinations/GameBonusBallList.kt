/*
 * Renders a labelled, horizontally scrolling row of selectable bonus balls for the LOTO636 game.
 * The ball numbers come from that game's lottery config. Selection lives in the combination state
 * passed in by the caller. A ball shows as selected when its number equals the combination's bonus
 * ball. A tap calls toggleBonusBall on the current combination.
 */
package com.norrovo.app.shared.combinations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.ui.Ball
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.TextStyle

@Composable
fun GameBonusBallList(
    modifier: Modifier = Modifier,
    combination: MutableState<UiCombination>,
) {

    // Bonus balls are read once from the LOTO636 config and kept across recompositions.
    val balls = remember {
        val config = LotteryConfigs.getConfig(GameId.LOTO636)
        // Copies the config numbers into a state list, which the row reads by index for its item
        // count and values.
        config.bonusBalls.toMutableStateList()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Оберіть бонус",
            modifier = Modifier.padding(start = 16.dp),
            color = LocalTheme.current.textGrey,
            style = TextStyle.body1,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(4.dp))
        LazyRow {
            item {
                // The leading and trailing 16dp spacers are list items, so the row's edges match
                // the label's 16dp start padding.
                Spacer(modifier = Modifier.width(16.dp))
            }
            // There is one item per bonus number, and each is followed by a 12dp gap. The last
            // ball therefore has 12dp plus the trailing 16dp after it.
            items(balls.size) { index ->
                val number = balls[index]

                Ball(
                    ball = number,
                    gradient = Gradients.ballYellow,
                    clickColor = Colors.orange,
                    selected = combination.value.bonusBall.intValue == number,
                    enabled = true,
                    onClick = { combination.value.toggleBonusBall(number) }
                )

                Spacer(modifier = Modifier.width(12.dp))
            }
            item {
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}
