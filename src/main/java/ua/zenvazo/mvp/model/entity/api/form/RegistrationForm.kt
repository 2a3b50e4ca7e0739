/*
 * Holds sign-up fields for Gson serialization; password and confirmPassword are sent under the
 * keys npassword and cpassword.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class RegistrationForm(
    @SerializedName("birth") val birth: String,
    @SerializedName("login") val login: String,
    @SerializedName("email") val email: String,
    @SerializedName("name") val name: String,
    @SerializedName("fam") val fam: String,
    @SerializedName("npassword") val password: String,
    @SerializedName("cpassword") val confirmPassword: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("reg_channel") val regChannel: String = "android"
)
