/*
 * Result of paying out a prize: a numeric code, a status flag, paid as an optional string and an
 * optional error, each with a default.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class PayWinPrizeResponse(
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("status")
    val status: Boolean = false,

    @SerializedName("paid")
    val paid: String? = null,

    @SerializedName("error")
    val error: String? = null
)
