/*
 * Holds two image strings, large and small, under their Gson names.
 */
package com.norrovo.app.shared.game

import com.google.gson.annotations.SerializedName

data class GameImage(
    @SerializedName("large")
    val large: String = "",
    @SerializedName("small")
    val small: String = "",
)
