/*
 * Supplies fixed sample data without a repository: getLotteries replaces lotteries with five
 * hard-coded entries, then starts a single LotteryTimer toward the same next timestamp that all of
 * them carry. Every timer request, whatever the game, returns that one timer's flow. The timer
 * receives refresh as its onFinished callback, so finishing reloads the same map and restarts the
 * timer.
 */
package com.norrovo.app.shared.lottery

import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.game.Game
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.GameImage
import com.norrovo.app.shared.game.GameInfo
import com.norrovo.app.shared.game.RemoteBoosters
import kotlinx.coroutines.flow.StateFlow

class LotteryViewModelPreview(savedStateHandle: SavedStateHandle) : LotteryViewModel(savedStateHandle) {

	/**
	 * One timer serves every game, which is why getSelectedLotteryTime ignores its gameId
	 * argument.
	 */
	val lotteryTimer = LotteryTimer(onFinished = ::refresh)

	override fun getSelectedLotteryTime(gameId: GameId): StateFlow<Long> = lotteryTimer.time

	override suspend fun getLotteries() {
		// Sets value directly rather than emitting. The five entries share identical boosters,
		// jackpot and next time and differ only in id, name and image, so any screen built from
		// them shows the same countdown and jackpot for each game.
		lotteries.value = mapOf(
			GameId.KENO to Lottery(
				game = Game(
					id = GameId.KENO,
					name = "Кено",
					image = GameImage(large = "https://media.example/media/public/images/keno_compact.svg"),
					boosters = RemoteBoosters(
						ballCount = listOf(1, 2),
						inrow = listOf(1, 2, 3, 4, 5, 6),
					),
				),
				gameInfo = GameInfo(
					jackpot = "1 000 000",
					next = 1735583280000L,
				),
			),
			GameId.LOTO3 to Lottery(
				game = Game(
					id = GameId.LOTO3,
					name = "Лото Трійка",
					image = GameImage(large = "https://media.example/media/public/images/loto3_compact.svg"),
					boosters = RemoteBoosters(
						ballCount = listOf(1, 2),
						inrow = listOf(1, 2, 3, 4, 5, 6),
					),
				),
				gameInfo = GameInfo(
					jackpot = "1 000 000",
					next = 1735583280000L,
				),
			),
			GameId.SUPERLOTO to Lottery(
				game = Game(
					id = GameId.SUPERLOTO,
					name = "Суперлото",
					image = GameImage(large = "https://media.example/media/public/images/super_loto_compact.svg"),
					boosters = RemoteBoosters(
						ballCount = listOf(1, 2),
						inrow = listOf(1, 2, 3, 4, 5, 6),
					),
				),
				gameInfo = GameInfo(
					jackpot = "1 000 000",
					next = 1735583280000L,
				),
			),
			GameId.MAXIMA to Lottery(
				game = Game(
					id = GameId.MAXIMA,
					name = "Лото Максима",
					image = GameImage(large = "https://media.example/media/public/images/maxima_compact.svg"),
					boosters = RemoteBoosters(
						ballCount = listOf(1, 2),
						inrow = listOf(1, 2, 3, 4, 5, 6),
					),
				),
				gameInfo = GameInfo(
					jackpot = "1 000 000",
					next = 1735583280000L,
				),
			),
			GameId.LOTO636 to Lottery(
				game = Game(
					id = GameId.LOTO636,
					name = "Лото 636",
					image = GameImage(large = "https://media.example/media/public/images/loto6x36_compact_red.svg"),
					boosters = RemoteBoosters(
						ballCount = listOf(1, 2),
						inrow = listOf(1, 2, 3, 4, 5, 6),
					)
				),
				gameInfo = GameInfo(
					jackpot = "1 000 000",
					next = 1735583280000L,
				),
			),
		)
		// Runs after the map is set, with the same timestamp as every entry's next field, so the
		// countdown agrees with the displayed data.
		lotteryTimer.start(1735583280000L)
	}
}
