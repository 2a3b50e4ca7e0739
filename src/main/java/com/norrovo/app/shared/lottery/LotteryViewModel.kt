/*
 * Keeps the loaded lotteries as a map from game id to lottery in a SavedMutableStateFlow tied to
 * the saved state handle, starting from an empty map. refresh runs the subclass's getLotteries
 * inside refreshing, and subclasses also supply each game's timer flow.
 */
package com.norrovo.app.shared.lottery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.SavedMutableStateFlow
import com.norrovo.app.shared.game.Game
import com.norrovo.app.shared.game.GameId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class LotteryViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

	val lotteries: MutableStateFlow<Map<GameId, Lottery>> by SavedMutableStateFlow(
		viewModelScope,
		savedStateHandle,
		emptyMap<GameId, Lottery>(),
		object : TypeToken<Map<GameId, Lottery>>() {}.type,
		{ },
		{ },
	)

	abstract fun getSelectedLotteryTime(gameId: GameId): StateFlow<Long>

	override fun refresh() {
		refreshing {
			getLotteries()
		}
	}

	protected abstract suspend fun getLotteries()

	/**
	 * Returns a default Game when the id has no entry, so callers get a value even before the
	 * first load.
	 */
	fun getGame(gameId: GameId): Game = lotteries.value[gameId]?.game ?: Game()
}
