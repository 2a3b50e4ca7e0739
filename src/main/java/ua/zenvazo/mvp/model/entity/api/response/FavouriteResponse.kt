/*
 * Gson-mapped list of favourite combinations, parsed into the nested Combination type.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class FavouriteResponse(
        @SerializedName("combinations")
        val combinations: ArrayList<Combination> = arrayListOf()
) {
        /**
         * This nested type shadows the package-level Combination here: id and numbers are strings,
         * and it has no boosters, stake or sum.
         */
        data class Combination(
                @SerializedName("id")
                val id: String = "",
                @SerializedName("game")
                val game: String = "",
                @SerializedName("combination")
                val combination: ArrayList<String> = arrayListOf(),
                @SerializedName("bonus_ball")
                val bonusBall: String? = null
        )
}
