/*
 * Every property is a nullable string; firstName, lastName and middleName map to snake_case keys,
 * while accessToken and userID keep camelCase keys.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class UserInfoForm(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("birth") val birth: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("middle_name") val middleName: String?,
    @SerializedName("userID") val userID: String?
)
