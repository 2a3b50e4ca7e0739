/*
 * Holds the jackpot feed parsed by Gson, one LotteryItem per game key. Every parameter has a
 * default, so a missing key leaves an empty item rather than null.
 */
package ua.zenvazo.mvp.model.entity.api.response.home

import com.google.gson.annotations.SerializedName

data class JackpotResponse(
    @SerializedName("keno")
    val keno: LotteryItem = LotteryItem(),
    @SerializedName("loto3")
    val loto3: LotteryItem = LotteryItem(),
    @SerializedName("maxima")
    val maxima: LotteryItem = LotteryItem(),
    @SerializedName("superloto")
    val superloto: LotteryItem = LotteryItem(),
    @SerializedName("loto636")
    val loto636: LotteryItem? = LotteryItem()
) {
    /**
     * iconResId and backgroundResId are mutable and carry no SerializedName, unlike the JSON-named
     * fields. lastUpdated is typed Any?, so its runtime type follows whatever JSON value arrives.
     */
    class LotteryItem(
        @SerializedName("jackpot")
        val jackpot: String? = null,
        var iconResId: Int = 0,
        var backgroundResId: Int = 0,
        @SerializedName("nextNumber")
        var nextNumber: Int = 0,
        @SerializedName("next")
        var nextDate: Long = 0,
        @SerializedName("lastUpdated")
        var lastUpdated: Any? = null
    )
}
