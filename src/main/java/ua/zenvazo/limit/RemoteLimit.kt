/*
 * Maps a Gson-parsed limit response that holds both a spending limit and a game limit, and splits
 * it into RemoteSpendingLimit and RemoteGameLimit. Timestamps arrive in seconds. validate rescales
 * them to milliseconds in place, so callers who want milliseconds run it before the conversion
 * methods, which copy whatever values are current.
 */
package ua.zenvazo.limit

import com.google.gson.annotations.SerializedName

data class RemoteLimit(
    @SerializedName("spending_limit_amount")
    val spendingLimitAmount: Double,

    @SerializedName("spending_limit_cur_amount")
    val spendingLimitCurrentAmount: Double,

    //in seconds
    @SerializedName("spending_limit_until")
    var spendingLimitTimeUntil: Long,

    @SerializedName("spending_limit_change")
    var spendingLimitTimeChange: Long,

    @SerializedName("spending_limit_date_str")
    val spendingLimitPeriod: LimitPeriod?,

    @SerializedName("spending_limit_date_start")
    var spendingLimitTimeStart: Long,

    @SerializedName("game_limit_period")
    val gameLimitPeriodDays: Int,

    @SerializedName("game_limit_from")
    var gameLimitFrom: Long,

    @SerializedName("game_limit_due_to")
    var gameLimitTo: Long

) {
    /**
     * Each call multiplies again, so running it twice turns 1700000000 seconds into
     * 1700000000000000 rather than 1700000000000 milliseconds.
     */
    fun validate() {
        spendingLimitTimeStart *= 1000L
        spendingLimitTimeChange *= 1000L
        spendingLimitTimeUntil *= 1000L

        gameLimitFrom *= 1000L
        gameLimitTo *= 1000L
    }

    fun toSpendingLimit(): RemoteSpendingLimit? {
        if (spendingLimitPeriod == null)
            return null //Required for SpendingLimit class
        return RemoteSpendingLimit(
            amount = spendingLimitAmount,
            currentAmount = spendingLimitCurrentAmount,
            period = spendingLimitPeriod,
            timeUntil = spendingLimitTimeUntil,
            timeChange = spendingLimitTimeChange,
            timeStart = spendingLimitTimeStart
        )
    }

    fun toGameLimit(): RemoteGameLimit? {
        // A zero bound means there is no game limit. Zero stays zero after validate, so this check
        // holds either way.
        return if (gameLimitFrom == 0L || gameLimitTo == 0L)
            null
        else
            RemoteGameLimit(
                gameLimitPeriodDays,
                gameLimitFrom,
                gameLimitTo
            )
    }
}
