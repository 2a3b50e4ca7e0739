/*
 * Holds three rows of per-ball draw counts, each read from its own JSON object by StatBallAdapter,
 * and copies every row into a Compose state list for the UI.
 */
package com.norrovo.app.shared.stats

import androidx.compose.runtime.toMutableStateList
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class RemoteStatsLoto3(
    @SerializedName("n1")
    @JsonAdapter(StatBallAdapter::class)
    val ballsRow1: List<StatBall> = emptyList(),
    @SerializedName("n2")
    @JsonAdapter(StatBallAdapter::class)
    val ballsRow2: List<StatBall> = emptyList(),
    @SerializedName("n3")
    @JsonAdapter(StatBallAdapter::class)
    val ballsRow3: List<StatBall> = emptyList(),
) {
    /**
     * Each row keeps the order that StatBallAdapter produced.
     */
    fun toUiStatsLoto3() =
        UiStatsLoto3(
            ballsRow1.toMutableStateList(),
            ballsRow2.toMutableStateList(),
            ballsRow3.toMutableStateList(),
        )
}
