/*
 * Gson response to a profile update, saying whether confirmation is required.
 */
package ua.zenvazo.user

import com.google.gson.annotations.SerializedName

data class UpdateUserResponse (
    @SerializedName("confirmation_required") val confirmationRequired: Boolean
)
