/*
 * Holds one winner record as Gson reads it, each field bound to the JSON key in its
 * SerializedName; every value is kept as text except islast.
 */
package com.norrovo.app.shared.game

import com.google.gson.annotations.SerializedName

data class GameWinner(
    @SerializedName("address") val address: String,
    @SerializedName("date") val date: String,
    @SerializedName("detailplace") val detailplace: String,
    @SerializedName("islast") val islast: Boolean,
    @SerializedName("place") val place: String,
    @SerializedName("sum") val sum: String
)
