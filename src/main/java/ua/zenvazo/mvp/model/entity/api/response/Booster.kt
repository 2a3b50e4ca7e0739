/*
 * Gson-mapped booster settings nested in a Combination. The ballCount field keeps its camelCase
 * JSON key.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class Booster(
        @SerializedName("inrow")
        val inrow:Int = 1,
        @SerializedName("increase")
        val increase:Int = 1,
        @SerializedName("system")
        val system:String = "",
        @SerializedName("ballCount")
        val ballCount:Int = 0
)
