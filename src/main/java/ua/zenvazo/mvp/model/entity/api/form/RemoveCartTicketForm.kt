/*
 * Carries id and tempId, each an empty string when omitted.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class RemoveCartTicketForm(
    @SerializedName("id") val id: String = "",
    @SerializedName("tempId") val tempId: String = ""
)
