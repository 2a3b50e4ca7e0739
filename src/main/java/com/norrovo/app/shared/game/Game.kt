package com.norrovo.app.shared.game

import com.google.gson.annotations.SerializedName

/**
 * Игра
 * - id - идентификатор
 * - name - наименование
 * - ballRange - диапазон шаров
 * - combination - комбинация
 * - image - изображение
 * - invertedImage - обратное изображение
 * - basePrice - базовая цена
 * - boosters - бустеры
 * - position - позиция для сортировки
 */
data class Game(
    @SerializedName("id")
    val id: GameId = GameId.UNKNOWN,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("balls")
    val ballRange: Int = 0,

    @SerializedName("combination")
    val combination: GameCombination = GameCombination(),

    @SerializedName("images")
    val image: GameImage = GameImage(),

    @SerializedName("inverted_images")
    val invertedImage: GameImage = GameImage(),

    @SerializedName("initialSum")
    val basePrice: Int = 0,

    @SerializedName("options")
    val boosters: RemoteBoosters = RemoteBoosters(),

    @SerializedName("position")
    val position: Int = 0
) {
    /**
     * Изображение игры: для LOTO3 большое, для остальных маленькое
     */
    fun getDisplayImage(): String {
        // LOTO3 takes the large image to match CircleGameImage, which draws LOTO3 with no inner
        // padding. Every other game, including UNKNOWN, gets the small one.
        return if (id == GameId.LOTO3) image.large else image.small
    }

}
