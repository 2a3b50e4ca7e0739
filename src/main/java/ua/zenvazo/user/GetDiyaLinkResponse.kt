/*
 * Gson model holding the single "deeplink" string of a response.
 */
package ua.zenvazo.user

import com.google.gson.annotations.SerializedName

data class GetDiyaLinkResponse(
    @SerializedName("deeplink")
    val deeplink: String
)
