/*
 * Gson target for a number-check reply: draw results, a count, the user's digits as one string and
 * a total prize.
 */
package ua.zenvazo.mvp.model.entity.api.response.check_myself

import com.google.gson.annotations.SerializedName

/**
 * Any field stays null when its key is missing from the JSON.
 */
data class CheckMyselfResponse(@SerializedName("resultsDrawNum")
                               val resultsDrawNum: List<ResultsDrawNum>?,
                               @SerializedName("count")
                               val count: Int?,
                               @SerializedName("userDigits")
                               val userDigits: String?,
                               @SerializedName("totalPrize")
                               val totalPrize: Int?)
