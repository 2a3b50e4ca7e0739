/*
 * Gson fills these draw results from JSON; absent keys keep the empty defaults shown.
 */
package ua.zenvazo.mvp.model.entity.api.response.home

import com.google.gson.annotations.SerializedName

open class BaseResultResponse : BaseHomeResponse() {
    @SerializedName("draw")
    val draw: String = ""

    @SerializedName("timestamp")
    val timestamp: String = ""

    @SerializedName("lototron")
    val lototron: String = ""

    @SerializedName("ballset")
    val basllset: String = ""

    @SerializedName("balls")
    val balls: List<String> = emptyList()

    @SerializedName("bonusBall")
    var bonusBall: String? = null
        /**
         * Outside code can read but not reassign it.
         */
        private set

    /**
     * False by default; any caller may toggle it.
     */
    var isExpanded: Boolean = false
}
