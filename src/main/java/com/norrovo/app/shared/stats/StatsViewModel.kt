/*
 * Holds the statistics screen's state for the selected game and reorders its ball lists on
 * request. Subclasses supply getStats, which both refresh and fetch call through BaseViewModel
 * helpers. The game held in gameId picks which entry of the per-game sortBy map applies. sort
 * reads that order and reorders lists in place: Loto3's three rows by draws or ball, other games'
 * ballsInOut by drawIn, drawOut or ball, and for LOTO636 also bonusBallsInOut.
 */
package com.norrovo.app.shared.stats

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import kotlinx.coroutines.flow.MutableStateFlow

abstract class StatsViewModel : BaseViewModel() {
    /**
     * Starts at SUPERLOTO, and its current value is the key sort uses to look up the order in
     * sortBy.
     */
    val gameId = MutableStateFlow(GameId.SUPERLOTO)
    val stats = MutableStateFlow(UiStats())
    /**
     * Loto3 has its own type because its rows carry a draws count instead of separate drawIn and
     * drawOut values.
     */
    val statsLoto3 = MutableStateFlow(UiStatsLoto3())
    /**
     * Built from every GameId entry, so each game keeps its own combination state and a lookup by
     * any GameId finds an entry.
     */
    val combinations: Map<GameId, MutableState<UiCombination>> =
        GameId.entries.associateWith { mutableStateOf(UiCombination()) }
    /**
     * Each game starts at DRAW_IN_ASC and keeps its own order, so changing one game's order leaves
     * the others as they were.
     */
    val sortBy: Map<GameId, MutableState<StatSortBy>> =
        GameId.entries.associateWith { mutableStateOf(StatSortBy.DRAW_IN_ASC) }

    /**
     * Subclasses provide the loading logic, and both refresh and fetch depend on it.
     */
    protected abstract suspend fun getStats()

    /**
     * Runs getStats inside BaseViewModel's refreshing wrapper, while fetch runs the same load
     * through launch instead.
     */
    override fun refresh() {
        refreshing {
            getStats()
        }
    }

    fun fetch() {
        launch { getStats() }
    }

    /**
     * Sorts the existing lists in place and does not replace the stats or statsLoto3 objects.
     * Kotlin's sortBy is stable, so balls with equal keys keep their current relative order.
     */
    fun sort() {
        // getValue cannot fail here because sortBy has an entry for every GameId.
        when (sortBy.getValue(gameId.value).value) {
            StatSortBy.DRAW_IN_ASC -> {
                if (gameId.value == GameId.LOTO3) {
                    // Lists with zero or one element are skipped because there is nothing to
                    // reorder.
                    if (statsLoto3.value.ballsRow1.size > 1) {
                        // For Loto3, the draw-in orders sort on draws, since its rows have no
                        // drawIn field.
                        statsLoto3.value.ballsRow1.sortBy { it.draws }
                    }
                    if (statsLoto3.value.ballsRow2.size > 1) {
                        statsLoto3.value.ballsRow2.sortBy { it.draws }
                    }
                    if (statsLoto3.value.ballsRow3.size > 1) {
                        statsLoto3.value.ballsRow3.sortBy { it.draws }
                    }
                } else {
                    // For every game other than Loto3, the main balls sort on drawIn.
                    if (stats.value.ballsInOut.size > 1) {
                        stats.value.ballsInOut.sortBy { it.drawIn }
                    }
                }
            }

            StatSortBy.DRAW_IN_DESC -> {
                if (gameId.value == GameId.LOTO3) {
                    if (statsLoto3.value.ballsRow1.size > 1) {
                        statsLoto3.value.ballsRow1.sortByDescending { it.draws }
                    }
                    if (statsLoto3.value.ballsRow2.size > 1) {
                        statsLoto3.value.ballsRow2.sortByDescending { it.draws }
                    }
                    if (statsLoto3.value.ballsRow3.size > 1) {
                        statsLoto3.value.ballsRow3.sortByDescending { it.draws }
                    }
                } else {
                    if (stats.value.ballsInOut.size > 1) {
                        stats.value.ballsInOut.sortByDescending { it.drawIn }
                    }
                }
            }


            StatSortBy.BALL_ASC -> {
                if (gameId.value == GameId.LOTO3) {
                    if (statsLoto3.value.ballsRow1.size > 1) {
                        // Each of the three Loto3 rows is sorted separately, so the order applies
                        // within a row and never across rows.
                        statsLoto3.value.ballsRow1.sortBy { it.ball }
                    }
                    if (statsLoto3.value.ballsRow2.size > 1) {
                        statsLoto3.value.ballsRow2.sortBy { it.ball }
                    }
                    if (statsLoto3.value.ballsRow3.size > 1) {
                        statsLoto3.value.ballsRow3.sortBy { it.ball }
                    }
                } else {
                    if (stats.value.ballsInOut.size > 1) {
                        stats.value.ballsInOut.sortBy { it.ball }
                    }
                }
            }

            // For example, balls 3, 17 and 9 become 17, 9 and 3.
            StatSortBy.BALL_DESC -> {
                if (gameId.value == GameId.LOTO3) {
                    if (statsLoto3.value.ballsRow1.size > 1) {
                        statsLoto3.value.ballsRow1.sortByDescending { it.ball }
                    }
                    if (statsLoto3.value.ballsRow2.size > 1) {
                        statsLoto3.value.ballsRow2.sortByDescending { it.ball }
                    }
                    if (statsLoto3.value.ballsRow3.size > 1) {
                        statsLoto3.value.ballsRow3.sortByDescending { it.ball }
                    }
                } else {
                    if (stats.value.ballsInOut.size > 1) {
                        stats.value.ballsInOut.sortByDescending { it.ball }
                    }
                }
            }


            // Loto3 rows have no draw-out data, so these orders only apply to other games
            StatSortBy.DRAW_OUT_ASC -> {
                // For Loto3, a draw-out order leaves all three rows untouched.
                if (gameId.value != GameId.LOTO3) {
                    if (stats.value.ballsInOut.size > 1) {
                        stats.value.ballsInOut.sortBy { it.drawOut }
                    }
                }
            }

            StatSortBy.DRAW_OUT_DESC -> {
                if (gameId.value != GameId.LOTO3) {
                    if (stats.value.ballsInOut.size > 1) {
                        stats.value.ballsInOut.sortByDescending { it.drawOut }
                    }
                }
            }

            else -> {}
        }
        // A second pass applies the same order to LOTO636's bonus balls, so the bonus list always
        // matches the main list's ordering. Unlike Loto3, the draw-out orders apply here too.
        if (gameId.value == GameId.LOTO636) {
            when (sortBy.getValue(gameId.value).value) {
                StatSortBy.DRAW_IN_ASC -> {
                    // The same size guard skips an empty or single-element bonus list.
                    if (stats.value.bonusBallsInOut.size > 1) {
                        stats.value.bonusBallsInOut.sortBy { it.drawIn }
                    }
                }

                StatSortBy.DRAW_IN_DESC -> {
                    if (stats.value.bonusBallsInOut.size > 1) {
                        stats.value.bonusBallsInOut.sortByDescending { it.drawIn }
                    }
                }

                StatSortBy.BALL_ASC -> {
                    if (stats.value.bonusBallsInOut.size > 1) {
                        stats.value.bonusBallsInOut.sortBy { it.ball }
                    }
                }

                StatSortBy.BALL_DESC -> {
                    if (stats.value.bonusBallsInOut.size > 1) {
                        stats.value.bonusBallsInOut.sortByDescending { it.ball }
                    }
                }

                StatSortBy.DRAW_OUT_ASC -> {
                    if (stats.value.bonusBallsInOut.size > 1) {
                        stats.value.bonusBallsInOut.sortBy { it.drawOut }
                    }
                }

                StatSortBy.DRAW_OUT_DESC -> {
                    if (stats.value.bonusBallsInOut.size > 1) {
                        stats.value.bonusBallsInOut.sortByDescending { it.drawOut }
                    }
                }

                else -> {}
            }
        }
    }
}
