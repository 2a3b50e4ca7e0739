/*
 * Holds one day's open and close values as unparsed JSON strings.
 */
package com.norrovo.app.shared.location

import com.google.gson.annotations.SerializedName

data class RemoteWorktimeDay(
    @SerializedName("open") val open: String,
    @SerializedName("close") val close: String
)
