/*
 * Backs the view model with LotteryRepo: the repo's refresh hook calls this refresh, timer flows
 * come from the repo, and fetched results go to resultFlow and, on success, into lotteries.
 */
package com.norrovo.app.shared.lottery

import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.game.GameId
import kotlinx.coroutines.flow.StateFlow

class LotteryViewModelImpl(
	savedStateHandle: SavedStateHandle,
	private val lotteryRepo: LotteryRepo,
) : LotteryViewModel(savedStateHandle) {

	init {
		lotteryRepo.onRefreshLotteries = ::refresh
	}

	override fun getSelectedLotteryTime(gameId: GameId): StateFlow<Long> = lotteryRepo.getTime(gameId)

	override suspend fun getLotteries() {
		val result = lotteryRepo.getLotteries()
		resultFlow.emit(result)
		// Other result types reach resultFlow only, so lotteries keeps its previous map.
		if (result is LotteryResult.GetLotteries) {
			lotteries.emit(result.lotteries)
		}
	}
}
