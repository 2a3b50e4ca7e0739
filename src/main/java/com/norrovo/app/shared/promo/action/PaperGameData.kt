package com.norrovo.app.shared.promo.action

import com.google.gson.annotations.SerializedName

/**
 * Represents data about a paper game
 */
data class PaperGameData(
    @SerializedName("number") val number: List<Int> = emptyList(),
    @SerializedName("img") val img: String = "",
    @SerializedName("maxSize") val maxSize: Int = 80
)
