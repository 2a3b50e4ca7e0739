/*
 * Gson model for a weekly schedule: each of the seven day fields is read from the lowercase JSON
 * key of the same name and holds one RemoteWorktimeDay.
 */
package com.norrovo.app.shared.location

import com.google.gson.annotations.SerializedName

data class RemoteWorktime(
    @SerializedName("monday") val monday: RemoteWorktimeDay,
    @SerializedName("tuesday") val tuesday: RemoteWorktimeDay,
    @SerializedName("wednesday") val wednesday: RemoteWorktimeDay,
    @SerializedName("thursday") val thursday: RemoteWorktimeDay,
    @SerializedName("friday") val friday: RemoteWorktimeDay,
    @SerializedName("saturday") val saturday: RemoteWorktimeDay,
    @SerializedName("sunday") val sunday: RemoteWorktimeDay
)
