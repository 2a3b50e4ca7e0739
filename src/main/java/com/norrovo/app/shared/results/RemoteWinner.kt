/*
 * Holds one winner entry, mapping its snake_case JSON keys to Kotlin names, and copies it field by
 * field into a UiWinner.
 */
package com.norrovo.app.shared.results

import com.google.gson.annotations.SerializedName

data class RemoteWinner(
    @SerializedName("people_win") val peopleWin: String,
    @SerializedName("prize") val prize: String,
    @SerializedName("show_line") val showLine: String,
    @SerializedName("global_line") val globalLine: Int,
) {
    fun toUiWinner(): UiWinner = UiWinner(
        peopleWin = peopleWin,
        prize = prize,
        showLine = showLine,
        globalLine = globalLine
    )
}
