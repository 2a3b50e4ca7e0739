/*
 * Four tournament result modes, with SCORE_AND_PRIZE covering both score and prize.
 */
package com.norrovo.app.shared.promo.tournaments

enum class TournamentResultMode {
    NAME, PRIZE, SCORE, SCORE_AND_PRIZE
}
