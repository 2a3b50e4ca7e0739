/*
 * Holds one draw result in UI form, keeping balls in Compose snapshot lists so that changes to
 * them trigger recomposition. It converts back to the remote model, turning each winner into its
 * remote form through UiWinner.
 */
package com.norrovo.app.shared.results

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.norrovo.app.shared.game.GameId

/**
 * sortedBalls has no default, so every construction must pass it explicitly.
 */
data class UiResult(
    val gameId: GameId = GameId.UNKNOWN,
    val balls: SnapshotStateList<Int> = mutableStateListOf(),
    val ballset: String? = null,
    val bonus: List<String> = listOf(),
    val bonusBall: Int = 0,
    val date: String = "",
    val draw: String = "",
    val lototron: String? = null,
    val timestamp: Long = 0,
    val totalPeople: String = "",
    val totalPrize: String = "",
    val winners: List<List<UiWinner>> = listOf(),
    val lastDraw: Int = 0,

    val sortedBalls: SnapshotStateList<Int>,
    val imageUrl: String = ""

) {
    /**
     * gameId, sortedBalls and imageUrl are not carried over; the nested winner lists keep their
     * grouping and order.
     */
    fun toRemoteResult() =
        RemoteResult(
            balls = balls,
            ballset = ballset,
            bonus = bonus,
            bonusBall = bonusBall,
            date = date,
            draw = draw,
            lototron = lototron,
            timestamp = timestamp,
            totalPeople = totalPeople,
            totalPrize = totalPrize,
            winners = winners.map { winnerList -> winnerList.map { it.toRemoteWinner() } },
            lastDraw = lastDraw
        )
}
