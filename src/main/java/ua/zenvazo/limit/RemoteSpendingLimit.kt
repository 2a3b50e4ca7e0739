/*
 * Holds one spending limit with timestamps in seconds, built by RemoteLimit.toSpendingLimit.
 * validate converts timeStart, timeChange and timeUntil to milliseconds in place.
 */
package ua.zenvazo.limit

import com.google.gson.annotations.SerializedName

data class RemoteSpendingLimit(
    @SerializedName("spending_limit_amount")
    val amount: Double,

    @SerializedName("spending_limit_cur_amount")
    val currentAmount: Double,

    @SerializedName("spending_limit_date_str")
    val period: LimitPeriod,

    //in seconds
    @SerializedName("spending_limit_until")
    var timeUntil: Long,

    @SerializedName("spending_limit_change")
    var timeChange: Long,

    @SerializedName("spending_limit_date_start")
    var timeStart: Long,
) {

    /**
     * Each call scales by 1000 again, so running it on an already converted copy multiplies twice.
     */
    fun validate() {
        timeStart *= 1000L
        timeChange *= 1000L
        timeUntil *= 1000L
    }
}
