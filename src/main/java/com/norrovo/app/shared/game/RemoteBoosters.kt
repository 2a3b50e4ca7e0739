/*
 * Holds integer lists per booster kind, mapped by Gson from the JSON keys ballCount, increase,
 * inrow and system.
 */
package com.norrovo.app.shared.game

import com.google.gson.annotations.SerializedName

data class RemoteBoosters(
    @SerializedName("ballCount") val ballCount: List<Int> = emptyList(),
    @SerializedName("increase") val increase: List<Int> = emptyList(),
    @SerializedName("inrow") val inrow: List<Int> = emptyList(),
    @SerializedName("system") val system: List<Int> = emptyList(),
)
