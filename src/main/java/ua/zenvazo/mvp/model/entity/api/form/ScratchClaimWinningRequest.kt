/*
 * Claim request body with id and number; username uses a fixed default when omitted.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class ScratchClaimWinningRequest(
    @SerializedName("id")
    val id: String,

    @SerializedName("number")
    val number: String,

    @SerializedName("username")
    val username: String = "lotoonline_user"
)
