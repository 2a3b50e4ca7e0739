/*
 * Holds one blitz game as Gson reads it from JSON, with each serialized field bound to a named
 * key. Card type, filters and label are parsed by their own adapters. Gson skips the @Transient
 * fields, so orientation, lotteryName, top, favorite and tournamentPsevd never come from the
 * payload and must be filled in by app code after parsing.
 */
package com.norrovo.app.shared.blitz_games

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.core.ScreenOrientation

data class BlitzGame(
    @SerializedName("id") val id: Long,
    @SerializedName("betFrom") val betFrom: String,
    @SerializedName("cardType") @JsonAdapter(BlitzCardTypeAdapter::class) val cardType: BlitzCardType,
    @SerializedName("filter") @JsonAdapter(BlitzFilterListAdapter::class) val filters: List<BlitzFilter>?,
    @SerializedName("image") var image: String?,
    @SerializedName("initType") val initType: String?,
    @SerializedName("label") @JsonAdapter(BlitzLabelAdapter::class) var label: BlitzLabel? = BlitzLabel.UNKNOWN,
    @SerializedName("lottery") val lottery: String,
    @SerializedName("lottery_name_ru") val lotteryNameRu: String,
    @SerializedName("lottery_name_uk") val lotteryNameUk: String,
    @SerializedName("maxWinnerSum") val maxWinnerSum: Int,
    @SerializedName("prize") var prize: String,
    @SerializedName("sortList") val sortList: Int,
    @SerializedName("tournament") val hasTournament: Boolean,
    @Transient var orientation: ScreenOrientation,
    @Transient var lotteryName: String,
    @Transient var top: Int = 0,
    @Transient var favorite: Boolean = false,
    @Transient var tournamentPsevd: String = "",
) {

}
