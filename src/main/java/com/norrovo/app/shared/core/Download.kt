/*
 * Describes one enqueued download: its system id, destination file URI and app version.
 */
package com.norrovo.app.shared.core

import com.google.gson.annotations.SerializedName

data class Download(
    @SerializedName("id") val id: Long,
    @SerializedName("uri") val uri: String,
    @SerializedName("version") val version: String,
)
