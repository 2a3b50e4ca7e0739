/*
 * Gson-serialized request body for saving a favourite combination, with a nested Booster under the
 * boosters key.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class AddFavouriteForm(
    @SerializedName("game")
    val game: String = "",
    @SerializedName("combination")
    val combination: ArrayList<Int> = arrayListOf(),
    @SerializedName("inrow")
    val inrow: String = "4",
    @SerializedName("boosters")
    val boosters: Booster = Booster(),
    @SerializedName("bonus_ball")
    val bonusBall: Int? = null
)
