/*
 * Result payload for Keno, adding a winners table to the BaseResultResponse fields.
 */
package ua.zenvazo.mvp.model.entity.api.response.home

import com.google.gson.annotations.SerializedName

/**
 * Winners are nested lists, so each inner list forms one group of rows, unlike ResultResponse's
 * flat list.
 */
data class KenoResultResponse(
    @SerializedName("winners")
    val winners: List<List<WinnerEntity>> = listOf()
) : BaseResultResponse() {
    data class WinnerEntity(
        @SerializedName("show_line")
        val showLine: String = "",
        @SerializedName("people_win")
        val peopleWin: String = "",
        @SerializedName("prize")
        val prize: String = ""
    )
}
