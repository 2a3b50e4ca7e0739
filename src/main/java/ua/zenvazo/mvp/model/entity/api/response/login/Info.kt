/*
 * Holds the user profile from a login reply, filled by Gson from the JSON key named in each
 * annotation.
 */
package ua.zenvazo.mvp.model.entity.api.response.login

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so any key missing from the JSON is left null.
 */
data class Info (
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("patronymic") val patronymic: String?,
    @SerializedName("login") val login: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("balance") val balance: Float?,
    @SerializedName("birth") val birth: String?,
    @SerializedName("new") val new: Boolean?
    )
