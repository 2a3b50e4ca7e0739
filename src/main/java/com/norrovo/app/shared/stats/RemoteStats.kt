/*
 * Holds ball statistics that Gson parses through StatsBallInOutAdapter, then copies them into
 * Compose state lists for the UI.
 */
package com.norrovo.app.shared.stats

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class RemoteStats(
    @SerializedName("balls")
    @JsonAdapter(StatsBallInOutAdapter::class)
    val ballsInOut: List<RemoteStatsBallInOut> = emptyList(),
    @SerializedName("bonus_ball")
    @JsonAdapter(StatsBallInOutAdapter::class)
    val bonusBallsInOut: List<RemoteStatsBallInOut>? = null,
) {
    /**
     * A missing bonus section, parsed as null, becomes an empty state list, so UiStats always gets
     * two lists.
     */
    fun toUiStats() =
        UiStats(
            ballsInOut.toMutableStateList(),
            bonusBallsInOut?.toMutableStateList() ?: mutableStateListOf(),
        )
}
