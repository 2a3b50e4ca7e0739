/*
 * Draws lottery balls as numbered circles with radial gradients, in read-only grids and in
 * editable pickers that change a combination. Ball is the single building block: a press state it
 * owns is handed to the click modifier, and that state together with the selected flag drives
 * three 100 ms animations for text color, gradient and scale. BallGrid lays out one ball per list
 * entry and, for LOTO636, appends the bonus ball. CombinationBallGrid feeds it from a
 * UiCombination. The edit grids write taps back into the combination held in a MutableState, and
 * LOTO3 is routed to its own three-row picker.
 */
package com.norrovo.app.shared.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.game.toUiBallGradient
import com.norrovo.app.shared.game.toUiBonusBallGradient
import com.norrovo.app.shared.utils.animateGradientRadialAsState
import com.norrovo.app.shared.utils.click

@Composable
fun Ball(
    modifier: Modifier = Modifier,
    ball: Int,
    alpha: Float = 1f,
    size: Dp = 36.dp,
    gradient: GradientRadial,
    selected: Boolean = false,
    showInvalidBall: Boolean = true,
    clickColor: Color? = null,
    onClick: () -> Unit = {},
    enabled: Boolean = false
) {
    if (ball == INVALID_BALL && !showInvalidBall)
        return

    // Balls that are neither selected nor pressed use the theme's flat type1 color instead of their gradient
    val isPressed = remember { mutableStateOf(false) }
    // Selected or pressed balls get black text on their real gradient. Other balls use the theme
    // text color on the flat type1 fill.
    val textRgb = animateColorAsState(
        targetValue = if (selected || isPressed.value) Colors.textBlack else LocalTheme.current.text,
        animationSpec = tween(100)
    )

    // Going through copy keeps every other gradient field, and the map keeps the same number of
    // colors, with each one replaced by type1.
    val pressedGradient = if (selected || isPressed.value) gradient else gradient.copy(colors = gradient.colors
            .map { LocalTheme.current.type1 })
    val gradientAnimated = animateGradientRadialAsState(
        targetValue = pressedGradient,
        animationSpec = tween(100)
    )
    // The ball shrinks to 85% only while pressed. Selection alone does not scale it.
    val scale = animateFloatAsState(
        targetValue = if (isPressed.value) 0.85f else 1f,
        animationSpec = tween(100)
    )

    Box(
        modifier = modifier.alpha(alpha)
            .size(size)
            .scale(scale.value)
            .gradientRadial(gradientAnimated)
            .click(
                onClick = onClick, state = isPressed, color = clickColor, enabled = enabled
            ), contentAlignment = Alignment.Center
    ) {
        Text(
            text = if (ball == INVALID_BALL) "" else ball.toString(),
            color = textRgb.value,
            textAlign = TextAlign.Center,
            style = TextStyle.body2Bold
        )
    }
}

@Composable
fun ballSizeDefault(columns: Int) = if (columns > 7) {
    24.dp
} else {
    LocalConfiguration.current.screenWidthDp.dp / 12
}

@Composable
fun BallGrid(
    modifier: Modifier = Modifier,
    gameId: GameId,
    balls: List<Int>,
    bonusBall: Int,
    columns: Int = if (gameId == GameId.LOTO636) 5 else 6,
    ballSize: Dp = ballSizeDefault(columns),
    focused: Boolean = true,
    showInvalidBalls: Boolean = true,
    ballSelected: (index: Int, ball: Int) -> Boolean = { _, ball -> ball != INVALID_BALL },
    bonusBallSelected: (ball: Int) -> Boolean = { ball -> ball != INVALID_BALL },
) {
    // An unfocused grid dims every ball, including the bonus ball, to half opacity.
    val alpha = if (focused) 1f else 0.5f
    Grid(
        modifier, columns, balls.size
    ) { index ->
        Ball(
            modifier = Modifier.Companion.padding(4.dp),
            ball = balls[index],
            alpha = alpha,
            size = ballSize,
            gradient = gameId.toUiBallGradient(index, balls[index]),
            selected = ballSelected(index, balls[index]),
            showInvalidBall = showInvalidBalls,
            enabled = false
        )
        // The bonus ball is emitted inside the content of the last index, so it follows the last
        // regular ball. It is not counted in the item count passed to Grid.
        if (gameId == GameId.LOTO636 && index == balls.lastIndex)
            Ball(
                modifier = Modifier.padding(4.dp),
                ball = bonusBall,
                alpha = alpha,
                size = ballSize,
                gradient = gameId.toUiBonusBallGradient(),
                selected = bonusBallSelected(bonusBall),
                showInvalidBall = showInvalidBalls,
                enabled = false
            )
    }
}

@Composable
fun CombinationBallGrid(
    modifier: Modifier = Modifier,
    combination: UiCombination,
    showFocus: Boolean = false,
    focused: Boolean = false,
    showInvalidBalls: Boolean = true,
) {
    // The grid dims only when showFocus is true and focused is false. Otherwise focused is forced
    // to true.
    BallGrid(
        modifier = modifier,
        gameId = combination.gameId,
        balls = combination.balls,
        bonusBall = combination.bonusBall.intValue,
        focused = if (showFocus) focused else true,
        showInvalidBalls = showInvalidBalls
    )
}


@Composable
fun CombinationBallGridEdit(
    modifier: Modifier = Modifier,
    combination: MutableState<UiCombination>,
    // number of balls to show
    balls: Int,
    //   number of columns
    columns: Int = 8
) {
    // LOTO3 picks one number per position rather than a set, so it needs the per-position picker.
    if (combination.value.gameId == GameId.LOTO3) {
        CombinationBallGridEditLoto3(modifier, combination, balls, columns)
        return
    }
    // For example, a 420dp-wide screen gives balls of 40dp.
    val ballSize = LocalConfiguration.current.screenWidthDp.dp / 10.5f
    Grid(
        modifier, columns, balls
    ) { i ->
        //  Ball from 1 to N
        val ball = i + 1
        // indexOf returns the first position of the number, or -1 when it is absent. For example,
        // with balls [5, 12], tapping 12 gives index 1 and removeBallAt(1), while tapping 7 gives
        // -1 and addBall(7).
        val ballIndex = combination.value.balls.indexOf(ball)
        val selected = ballIndex != -1
        // Position i uses the gradient arguments (i, ball), matching the number drawn in that
        // cell.
        val gradient = combination.value.gameId.toUiBallGradient(i, ball)
        Ball(
            modifier = Modifier.padding(4.dp),
            ball = ball,
            size = ballSize,
            gradient = gradient,
            selected = selected,
            clickColor = gradient.colors[0],
            onClick = remember(selected, combination, ballIndex, ball) {
                {
                    if (selected)
                        combination.value.removeBallAt(ballIndex)
                    else
                        combination.value.addBall(ball)
                }
            },
            enabled = true
        )
    }
}

@Composable
fun CombinationBallGridEditLoto3(
    modifier: Modifier = Modifier,
    combinationState: MutableState<UiCombination>,
    // number of balls for game
    balls: Int,
    //  number of columns
    columns: Int = 8
) {
    val gradients = listOf(
        Gradients.ballRed, Gradients.ballYellow, Gradients.ballBlue
    )
    val combination = combinationState.value
    // The picker treats the combination as loaded only when it holds exactly three balls.
    // Otherwise nothing is shown as selected and taps change nothing.
    val combinationLoaded = combination.balls.size == gradients.size
    val ballSize = LocalConfiguration.current.screenWidthDp.dp / 10.5f
    // One grid per ball position, each with its own gradient
    for (i in gradients.indices) {
        // Unlike CombinationBallGridEdit, the cell index is used directly as the ball number, with
        // no +1 offset.
        Grid(
            modifier, columns, balls
        ) { number ->
            val gradient = gradients[i]

            Ball(
                modifier = Modifier.padding(4.dp),
                ball = number,
                size = ballSize,
                gradient = gradient,
                selected = combinationLoaded && combination.balls[i] == number,
                clickColor = gradient.colors[0],
                onClick = remember(combinationLoaded, combination, i, number) {
                    {
                        if (combinationLoaded) {
                            // The number is written into position i first, so that validate and
                            // updatePrice both see the new value.
                            combination.balls[i] = number
                            combination.validate()
                            combination.updatePrice()
                        }
                    }
                },
                enabled = true
            )
        }
    }
}

@PreviewLayout
@Composable
fun Preview_CombinationBallGrid() {
    PreviewLayout {

    }
}

@PreviewLayout
@Composable
fun Preview_CombinationBallGridEditLoto3() {
    PreviewLayout {

    }
}
