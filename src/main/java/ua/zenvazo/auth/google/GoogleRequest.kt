package ua.zenvazo.auth.google

import com.google.gson.annotations.SerializedName

/**
 * Request for login by Google Account via auth.
 *
 * @param tokenId - ID token credential.
 */
data class GoogleRequest(
    @SerializedName("id_token")
    val tokenId: String
)
