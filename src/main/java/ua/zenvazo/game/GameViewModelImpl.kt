/*
 * Delegates ticket creation, payment and combination generation to CombinationsRepo, then mirrors
 * the results into the inherited combinations list and selection state. Each operation runs inside
 * the base class's launch or loading wrapper. Repository calls are made there; list and selection
 * changes then switch to the Main dispatcher inside one mutable snapshot, so observers see the new
 * items and the new selection together. Ticket and payment results are emitted to resultFlow.
 */
package ua.zenvazo.game

import android.content.Context
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.norrovo.app.shared.game.BallsStake
import com.norrovo.app.shared.game.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.zenvazo.combinations.CombinationsRepo
import ua.zenvazo.combinations.CombinationsResult
import ua.zenvazo.pay.PayResult
import ua.zenvazo.pay.PayViewModel

open class GameViewModelImpl(
    savedStateHandle: SavedStateHandle,
    game: Game,
    protected val combinationsRepo: CombinationsRepo,
) : GameViewModel(savedStateHandle, game) {
    override fun createGameTickets() {
        loading {
            // Only combinations whose valid flag is true are converted and sent; the rest are left
            // out of the request.
            resultFlow.emit(combinationsRepo.createGameTickets(game.id, combinations.filter { it.valid.value }.map { it.toRemoteCombination() }))
        }
    }

    override fun payGameTickets(
        context: Context,
        navigation: NavHostController,
        payViewModel: PayViewModel
    ) {
        launch {
            // The loading flag is set by hand here instead of through loading, so it can be
            // cleared before the payment hand-off below.
            loading.value = true
            val gameTickets =
                combinationsRepo.createGameTickets(game.id, combinations.filter { it.valid.value }.map { it.toRemoteCombination() })
            resultFlow.emit(gameTickets)
            // Payment is requested only when ticket creation returned CreateGameTickets; any other
            // result is emitted and ends the flow.
            if (gameTickets is CombinationsResult.CreateGameTickets) {
                val payResult = payViewModel.payRequest(gameTickets.gameTickets)
                resultFlow.emit(payResult)
                if (payResult is PayResult.Pay) {
                    // Cleared before dispatchPay so the indicator is not shown during the payment
                    // step; the final assignment below covers every other path.
                    loading.value = false
                    payViewModel.dispatchPay(payResult.payLink, null, payResult.payForm)
                }
            }
            loading.value = false
        }
    }

    override fun addRandomCombination(count: Int) {
        launch {
            // New combinations take their booster and stake from the last existing combination, so
            // added rows match the current settings.
            val combination = getLastCombination()
            val combinations = combinationsRepo.addRandomCombinations(
                gameId = game.id,
                count = count,
                booster = combination.booster.toRemoteBooster(),
                ballsStake = combination.ballsStake.value,
            )
            withContext(Dispatchers.Main) {
                Snapshot.withMutableSnapshot {
                    this@GameViewModelImpl.combinations.addAll(combinations)
                    // Selection moves to the end of the list. With three existing items and two
                    // returned by the repo, the index becomes 4.
                    selectedIndex.value = this@GameViewModelImpl.combinations.lastIndex
                    selectedCombination.value = this@GameViewModelImpl.combinations.last()
                }
            }
        }
    }

    override fun addEmptyCombination(count: Int) {
        launch {
            val combination = getLastCombination()
            val combinations = combinationsRepo.addEmptyCombination(
                gameId = game.id,
                count = count,
                booster = combination.booster.toRemoteBooster(),
                ballsStake = combination.ballsStake.value,
            )
            withContext(Dispatchers.Main) {
                Snapshot.withMutableSnapshot {
                    this@GameViewModelImpl.combinations.addAll(combinations)
                    selectedIndex.value = this@GameViewModelImpl.combinations.lastIndex
                    selectedCombination.value = this@GameViewModelImpl.combinations.last()
                }
            }
        }
    }

    override fun randomCombination() {
        launch {
            // The index is read before the suspending repo calls, so the result goes to the
            // combination that was selected when the call started.
            val index = selectedIndex.value
            val combination = combinations[index]
            val balls = combinationsRepo.randomBalls(game.id, combination.booster.toRemoteBooster())
            val bonus = combinationsRepo.randomBonusBall(game.id)
            withContext(Dispatchers.Main) {
                Snapshot.withMutableSnapshot {
                    combination.replaceAll(balls, bonus)
                    // The same object was changed in place; assigning it back to its slot records
                    // the change on the list.
                    combinations[index] = combination
                    selectedCombination.value = combination
                }
            }
        }
    }

    override fun reset() {
        launch {
            // Reset builds a single empty combination from a copy of the game's default booster
            // and the default stake, then replaces the whole list with it.
            val combinations = combinationsRepo.addEmptyCombination(
                gameId = game.id,
                count = 1,
                booster = game.combination.booster.copy(),
                ballsStake = BallsStake.getDefault(game.id),
            )
            withContext(Dispatchers.Main) {
                Snapshot.withMutableSnapshot {
                    replace(combinations)
                    selectedIndex.value = 0
                    selectedCombination.value = this@GameViewModelImpl.combinations.first()
                }
            }
        }
    }
}
