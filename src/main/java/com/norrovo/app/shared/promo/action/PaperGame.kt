package com.norrovo.app.shared.promo.action

import com.google.gson.annotations.SerializedName

/**
 * Paper game details.
 */
data class PaperGame(
    val productCode: String = "",
    @SerializedName("number")
    val gameNumbers: List<Int> = emptyList(),
    @SerializedName("img")
    val imageKey: String = "",
    @SerializedName("maxSize")
    val maxSize: Int = 80,
) {
    // Title is picked by the first known game number found in the list
    val gameTitle: String get() = when {
        // Branch order, not list position, decides the title: a list holding both 192 and 162 gets
        // this branch's title. Empty or unmatched lists get the fallback.
        gameNumbers.contains(162) || gameNumbers.contains(163) -> "ВІП Мільйонер"
        gameNumbers.contains(171) || gameNumbers.contains(173) -> "Твоя Гра"
        gameNumbers.contains(182) || gameNumbers.contains(183) -> "Три Сімки"
        gameNumbers.contains(192) || gameNumbers.contains(193) -> "Супервиграш 400000"
        else -> "Гра"
    }
}
