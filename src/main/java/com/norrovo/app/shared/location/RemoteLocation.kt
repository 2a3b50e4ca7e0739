/*
 * Holds one location parsed by Gson from the JSON keys in SerializedName, plus an opened flag that
 * serialization skips. opened stays false until validate or validateWorktime runs. validate
 * decodes the HTML-encoded name in place and sets opened from the current day's working hours.
 */
package com.norrovo.app.shared.location

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.utils.Weekday
import com.norrovo.app.shared.utils.fromHtml
import com.norrovo.app.shared.utils.getCurrentTime
import com.norrovo.app.shared.utils.toCurrentTime
import com.norrovo.app.shared.utils.weekday

data class RemoteLocation(
    @SerializedName("region") val region: String,
    @SerializedName("city") val city: String,
    @SerializedName("adress") val address: String,
    @SerializedName("aname") var name: String,
    @SerializedName("rmax") val maxWin: Int,
    @SerializedName("Validation") val validation: Int,
    @SerializedName("ExtraVal") val extraVal: Int,
    @SerializedName("Activity") val activity: Int,
    @SerializedName("FreshUpd") val freshUpdate: Int,
    @SerializedName("Agent_No") val agentNo: Int,
    @SerializedName("Latitude") val latitude: Double,
    @SerializedName("Longitude") val longitude: Double,
    @SerializedName("worktime") val worktime: RemoteWorktime,
    @SerializedName("hint") val hint: String? = null,
    @Transient var opened: Boolean = false
) {

    fun validate() {
        name = name.fromHtml()
        validateWorktime()
    }

    /**
     * Picks the hours of the weekday that the given time falls on; the when lists each Weekday
     * value, so it needs no else branch.
     */
    fun getCurrentWorktime(time: Long): RemoteWorktimeDay =
        when (time.weekday()) {
            Weekday.Monday -> worktime.monday
            Weekday.Tuesday -> worktime.tuesday
            Weekday.Wednesday -> worktime.wednesday
            Weekday.Thursday -> worktime.thursday
            Weekday.Friday -> worktime.friday
            Weekday.Saturday -> worktime.saturday
            Weekday.Sunday -> worktime.sunday
        }

    fun validateWorktime() {
        val now = getCurrentTime()
        val currentWorktime = getCurrentWorktime(now)
        // An open or close of "--:--" counts as open. Otherwise both strings are converted with
        // toCurrentTime("HH:mm"), and the location is open when now is neither before open nor
        // after close, so both ends count as open. For example, with hours 09:00–18:00 it is open
        // at 12:30 and closed at 18:05.
        opened = if (currentWorktime.open == "--:--" || currentWorktime.close == "--:--") true
        else {
            val beforeOpen = currentWorktime.open.toCurrentTime("HH:mm") > now
            val afterClose = currentWorktime.close.toCurrentTime("HH:mm") < now
            !(beforeOpen || afterClose)
        }
    }

}
