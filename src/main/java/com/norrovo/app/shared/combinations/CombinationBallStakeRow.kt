/*
 * Shows a row of three toggle buttons that choose how a combination's balls are staked: exact,
 * random or system. CombinationBallStakeRow reads the stake from the shared combination state and
 * calls updateBallsStake when a button is clicked. When a valid Loto-3 combination has all equal
 * balls, it forces EXACT and disables the other two choices. ToggleButtons gives each button an
 * equal share of the row, and ToggleButton draws each one as text on an animated gradient.
 */
package com.norrovo.app.shared.combinations

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.game.BallsStake
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.ui.Gradients
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.utils.animateGradientLinearAsState
import com.norrovo.app.shared.utils.click

@Composable
fun CombinationBallStakeRow(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    combination: MutableState<UiCombination>
) {
    // The cached holder is replaced only when the ballsStake instance or selectedIndex changes.
    // Reading its value below keeps the selected flags in step with the current stake.
    val ballStakeState = remember(combination.value.ballsStake, selectedIndex) {
        combination.value.ballsStake
    }
    
    // derivedStateOf re-runs when the state it reads changes, while remember keeps the same
    // derived object until selectedIndex changes. For example, balls 7,7,7 give a set of size 1,
    // which is true, and 7,7,3 give size 2, which is false.
    val allBallsSameLoto3 = remember(selectedIndex) {
        derivedStateOf { 
            combination.value.gameId == GameId.LOTO3 && 
            combination.value.valid.value &&
            combination.value.balls.toSet().size == 1
        }
    }
    
    // Если все шарики одинаковые для Лото-3, устанавливаем режим EXACT
    LaunchedEffect(allBallsSameLoto3.value) {
        // The effect restarts each time the flag flips, so EXACT is set only when it turns true.
        // Turning false leaves the current stake as it is.
        if (combination.value.gameId == GameId.LOTO3 && allBallsSameLoto3.value) {
            // Writes straight to the holder instead of going through updateBallsStake.
            combination.value.ballsStake.value = BallsStake.EXACT
        }
    }

    // Only Random and System depend on the flag, so Exact stays clickable while it is forced.
    ToggleButtons(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        buttons = listOf(
            ToggleButtonState(
                text = "Точний",
                selected = ballStakeState.value.isExactEnabled,
                onClick = {
                    combination.value.updateBallsStake(BallsStake.EXACT)
                },
                enabled = true
            ),
            ToggleButtonState(
                text = "Довільний",
                selected = ballStakeState.value.isRandomEnabled,
                onClick = {
                    combination.value.updateBallsStake(BallsStake.RANDOM)
                },
                enabled = !allBallsSameLoto3.value
            ),
            ToggleButtonState(
                text = "Система",
                selected = ballStakeState.value.isSystemEnabled,
                onClick = {
                    combination.value.updateBallsStake(BallsStake.SYSTEM)
                },
                enabled = !allBallsSameLoto3.value
            )
        )
    )
}

@Composable
fun ToggleButtons(
    modifier: Modifier = Modifier, buttons: List<ToggleButtonState>
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // With three buttons, each gets weight 1/3. The fixed-width spacers come out first, and
        // the weights split the space that is left.
        repeat(buttons.size) {
            ToggleButton(
                modifier = Modifier.weight(1f / buttons.size),
                state = buttons[it]
            )
            // Gaps go only between buttons, so three buttons get two 8dp spacers.
            if (it != buttons.lastIndex)
                Spacer(modifier = Modifier.width(8.dp))
        }
    }
}

@Composable
fun ToggleButton(
    modifier: Modifier = Modifier,
    state: ToggleButtonState
) {
    // Passed to the click modifier. The scale animation below reads it to shrink the button.
    val isClickedState = remember { mutableStateOf(false) }

    val selectedGradient = Gradients.yellow1
    // Keeps the geometry of yellow1 but replaces every colour with the theme's type1. This gives
    // the same number of colour stops, so the animation can blend each stop into its partner.
    val deselectedGradient =
        selectedGradient.copy(colors = selectedGradient.colors.map { LocalTheme.current.type1 })
    val gradient = animateGradientLinearAsState(
        if (state.selected) selectedGradient else deselectedGradient, tween(100)
    )

    // Eases to 0.85 over 100 ms while the click state is true, then back to 1.0.
    val scale by animateFloatAsState(
        targetValue = if (isClickedState.value) 0.85f else 1.0f, animationSpec = tween(100)
    )

    // Padding comes after the gradient, so the 6dp vertical space lies inside the drawn
    // background.
    Text(
        text = state.text,
        modifier = modifier.scale(scale).gradientLinear(
            linear = gradient, cornerRadius = CornerRadius(8f)
        )
            .click(state = isClickedState,enabled= state.enabled, onClick = state.onClick)
            .padding(vertical = 6.dp),
        color = LocalTheme.current.text,
        style = if (state.selected) TextStyle.bodySmallBold else TextStyle.bodySmall,
        textAlign = TextAlign.Center
    )
}
