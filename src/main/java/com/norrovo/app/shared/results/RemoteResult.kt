/*
 * Holds one draw result as parsed by Gson, where each field has a default for when its key is
 * absent, and converts it into a UiResult. The winners field is read through RemoteWinnerAdapter
 * as a list of winner lists.
 */
package com.norrovo.app.shared.results

import androidx.compose.runtime.toMutableStateList
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.api.adapters.RemoteWinnerAdapter

data class RemoteResult(

    @SerializedName("balls")
    val balls: List<Int> = emptyList(),
    @SerializedName("ballset")
    val ballset: String? = null,
    @SerializedName("bonus")
    val bonus: List<String> = emptyList(),
    @SerializedName("bonusBall")
    val bonusBall: Int = 0,
    @SerializedName("date")
    val date: String = "",
    @SerializedName("draw")
    val draw: String = "",
    @SerializedName("lototron")
    val lototron: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long = 0L,
    @SerializedName("totalPeople")
    val totalPeople: String = "",
    @SerializedName("totalPrize")
    val totalPrize: String = "",
    @JsonAdapter(RemoteWinnerAdapter::class)
    @SerializedName("winners")
    val winners: List<List<RemoteWinner>> = emptyList(),
    @SerializedName("lastDraw")
    val lastDraw: Int = 0
) {
    /**
     * Copies the balls twice into Compose snapshot state lists: once in received order and once
     * sorted ascending, so [12, 3, 40] gives sortedBalls [3, 12, 40].
     */
    fun toUiResult(): UiResult {
        val quineArray = balls.toMutableStateList()
        // Keeps the nesting of the winner lists and maps each inner element to a UiWinner.
        val mappedWinners = winners.map { list ->
            list.map { winner -> winner.toUiWinner() }
        }
        // sorted() returns a new list, so balls and quineArray keep the received order.
        val remapped = balls.sorted().toMutableStateList()
        return UiResult(
            balls = quineArray,
            ballset = ballset,
            bonus = bonus,
            bonusBall = bonusBall,
            date = date,
            draw = draw,
            lototron = lototron,
            timestamp = timestamp,
            totalPeople = totalPeople,
            totalPrize = totalPrize,
            winners = mappedWinners,
            lastDraw = lastDraw,
            sortedBalls = remapped
        )
    }
}
