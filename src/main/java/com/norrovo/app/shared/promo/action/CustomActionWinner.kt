package com.norrovo.app.shared.promo.action

import com.google.gson.annotations.SerializedName

/**
 * Fields are looked up by the string keys "1" to "6". A missing key gives an empty string, or null
 * for videoUrl. titles follows the map's own iteration order.
 */
data class CustomActionWinner(
    @SerializedName("winner_id") val winnerId: Int = 0,
    @SerializedName("data") val data: Map<String, WinnerDataItem> = emptyMap()
) {
    /** Город (field "1") */
    val city: String get() = data["1"]?.value ?: ""

    /** ФИО (field "2") */
    val name: String get() = data["2"]?.value ?: ""

    /** Контакт (field "3") */
    val contact: String get() = data["3"]?.value ?: ""

    /** Номер билета (field "4") */
    val ticket: String get() = data["4"]?.value ?: ""

    /** Описание приза (field "5") */
    val prize: String get() = data["5"]?.value ?: ""

    /** URL видео (field "6"). Null если поле отсутствует или пустое. */
    val videoUrl: String? get() = data["6"]?.value?.takeIf { it.isNotEmpty() }

    /** Все заголовки полей */
    val titles: List<String> get() = data.values.map { it.title }
}
