/*
 * Result of an SMS request: status is required, while code and message may be absent.
 */
package ua.zenvazo.mvp.model.entity.api.response.login

import com.google.gson.annotations.SerializedName

data class RequestSmsResponse(
    @SerializedName("status") val status: Boolean,
    @SerializedName("code") val code: Int?,
    @SerializedName("message") val message: String?
)
