/*
 * Defines the known games, each with its json string from JsonEnum. It maps each game to its
 * integer counterpart and to Compose display text, colour and gradients. Every mapping is a when
 * expression over the enum, so adding a constant stops each one compiling until it gets a branch.
 * UNKNOWN carries "all" and gets an empty label and fallback colours.
 */
package com.norrovo.app.shared.game

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norrovo.app.shared.json.JsonEnum
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.GradientLinear
import com.norrovo.app.shared.ui.GradientRadial
import com.norrovo.app.shared.ui.Gradients

enum class GameId(override val json: String) : JsonEnum {
    UNKNOWN("all"),
    KENO("keno"),
    LOTO3("loto3"),
    MAXIMA("maxima"),
    SUPERLOTO("superloto"),
    LOTO636("loto636");

}

/**
 * Maps one to one by constant name. GameIdInt.toGameId is the reverse, so the two must change
 * together.
 */
fun GameId.toGameIdInt(): GameIdInt {
    return when (this) {
        GameId.UNKNOWN -> GameIdInt.UNKNOWN
        GameId.KENO -> GameIdInt.KENO
        GameId.LOTO3 -> GameIdInt.LOTO3
        GameId.MAXIMA -> GameIdInt.MAXIMA
        GameId.SUPERLOTO -> GameIdInt.SUPERLOTO
        GameId.LOTO636 -> GameIdInt.LOTO636
    }
}

//<editor-fold desc="To UI stuff">
@Composable
fun GameId.toUiString(): String {
    return when (this) {
        GameId.UNKNOWN -> ""
        GameId.KENO -> "КЄНО"
        GameId.LOTO3 -> "Лото Трійка"
        GameId.MAXIMA -> "Лото Максима"
        GameId.SUPERLOTO -> "Супер Лото"
        GameId.LOTO636 -> "Лото 6 із 36"
    }
}

@Composable
fun GameId.toUiColor(): Color {
    return when (this) {
        GameId.UNKNOWN -> Colors.blue1
        GameId.KENO -> Colors.keno
        GameId.LOTO3 -> Colors.loto3
        GameId.MAXIMA -> Colors.maxima
        GameId.SUPERLOTO -> Colors.superloto
        GameId.LOTO636 -> Colors.loto636
    }
}


@Composable
fun GameId.toUiGradient(): GradientLinear {
    return when (this) {
        GameId.UNKNOWN -> Gradients.blue1
        GameId.KENO -> Gradients.keno
        GameId.LOTO3 -> Gradients.loto3
        GameId.MAXIMA -> Gradients.maxima
        GameId.SUPERLOTO -> Gradients.superloto
        GameId.LOTO636 -> Gradients.loto636
    }
}

@Composable
fun GameId.toUiBallGradient(position: Int = 0, number: Int = 0): GradientRadial {
    return when (this) {
        GameId.UNKNOWN -> Gradients.ballRed
        // KENO colours by ball number in bands 0..10, 11..20 and so on, and the colour cycle
        // repeats every 40. For example, 15 and 55 are both yellow, and 35 and 75 are both blue.
        // Numbers outside 0..80 fall back to blue.
        GameId.KENO -> when (number) {
            in 0..10 -> Gradients.ballPurple
            in 11..20 -> Gradients.ballYellow
            in 21..30 -> Gradients.ballGreen
            in 31..40 -> Gradients.ballBlue
            in 41..50 -> Gradients.ballPurple
            in 51..60 -> Gradients.ballYellow
            in 61..70 -> Gradients.ballGreen
            in 71..80 -> Gradients.ballBlue
            else -> Gradients.ballBlue
        }
        // LOTO3 colours by position instead: red, blue and yellow for 0, 1 and 2, and red for any
        // other position.
        GameId.LOTO3 -> when (position) {
            0 -> Gradients.ballRed
            1 -> Gradients.ballBlue
            2 -> Gradients.ballYellow
            else -> Gradients.ballRed
        }
        GameId.SUPERLOTO -> Gradients.ballYellow
        GameId.MAXIMA -> Gradients.ballGreen
        GameId.LOTO636 -> Gradients.ballRed
    }
}

@Composable
fun GameId.toUiBonusBallGradient(): GradientRadial {
    // Every game gets the same yellow gradient.
    return when (this) {
        GameId.UNKNOWN -> Gradients.ballYellow
        GameId.KENO -> Gradients.ballYellow
        GameId.LOTO3 -> Gradients.ballYellow
        GameId.MAXIMA -> Gradients.ballYellow
        GameId.SUPERLOTO -> Gradients.ballYellow
        GameId.LOTO636 -> Gradients.ballYellow
    }
}
//</editor-fold>
