/*
 * Result payload whose winners form a single flat list of rows on top of BaseResultResponse.
 */
package ua.zenvazo.mvp.model.entity.api.response.home

import com.google.gson.annotations.SerializedName

/**
 * Unlike KenoResultResponse, winners is not grouped. An absent key leaves an empty list.
 */
data class ResultResponse(
    @SerializedName("winners")
    val winners: List<WinnerEntity> = listOf()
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
