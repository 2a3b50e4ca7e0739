/*
 * Composable lambda object that lays out a scrollable stats column: the comparison block, three
 * info items, the ball table, a return-rate item and the explanation, in that order. It holds
 * State objects instead of plain values and reads gameIdState, statsState and statsLoto3State
 * inside invoke, so each recomposition builds the table from their current values. The same
 * combination and sortBy states are shared by the comparison block and every table row.
 */
package com.norrovo.app.shared.stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.ui.LazyColumnScrollable

internal class StatsScreenColumnContent(
    private val combination: MutableState<UiCombination>,
    private val combinationViewModel: CombinationViewModel,
    private val onOrderClick: (GameId, MutableState<UiCombination>) -> Unit,
    private val gameIdState: State<GameId>,
    private val sortBy: MutableState<StatSortBy>,
    private val statsState: State<UiStats>,
    private val statsLoto3State: State<UiStatsLoto3>,

) : @Composable () -> Unit
    {
        @Composable
        override fun invoke() {
            LazyColumnScrollable()
            {
                item()
                {
                    StatCombination(
                        combination = combination,
                        combinationViewModel = combinationViewModel,
                        onOrderClick = onOrderClick,
                    )
                }
                item { StatStatsTopInfo() }
                item { StatMaxDep() }
                item { StatYoursWinCounts() }

                // StatTable gets this list's scope so its header and rows become siblings of the
                // surrounding items rather than one nested item.
                StatTable(
                    lazyListScope = this,
                    gameId = gameIdState.value,
                    combination = combination,
                    sortBy = sortBy,
                    stats = statsState.value,
                    statsLoto3 = statsLoto3State.value,
                )

                item { StatReturnRate() }
                item {
                    StatAbout(
                        gameId = gameIdState.value
                    )
                }
            }
        }
    }
