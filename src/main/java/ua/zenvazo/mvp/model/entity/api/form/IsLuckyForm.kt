package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

/**
 * check is 1 for a ticket typed or scanned by hand and 0 for one of the user's own tickets.
 */
data class IsLuckyForm(
    @SerializedName("number") val number: String,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("check") val check: Int = 1
)
