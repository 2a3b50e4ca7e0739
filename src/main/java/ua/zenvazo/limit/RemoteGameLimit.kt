/*
 * Holds a game limit parsed by Gson from the SerializedName fields: a period in days and two
 * timestamps.
 */
package ua.zenvazo.limit

import com.google.gson.annotations.SerializedName

data class RemoteGameLimit constructor(
    @SerializedName(value = "game_limit_period")
    val periodDays: Int,
    @SerializedName(value = "game_limit_from")
    var timeFrom: Long,
    @SerializedName(value = "game_limit_due_to")
    var timeTo: Long,
){
    // Converts the times from seconds to milliseconds.
    fun validate() {
        // Scales in place, so each call multiplies again; e.g. 5 becomes 5000, then 5000000.
        timeFrom*=1000
        timeTo*=1000
    }
}
