/*
 * Holds the fields of a registration submission, which Gson serializes under the JSON keys named
 * in each annotation.
 */
package ua.zenvazo.auth.register

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the wire keys: lastname is sent as "fam", firstname as "name",
 * password as "npassword".
 */
data class RegisterRequest(
    @SerializedName("birth") val birth: String,
    @SerializedName("npassword") val password: String,
    @SerializedName("email") val email: String,
    @SerializedName("fam") val lastname: String,
    @SerializedName("login") val login: String,
    @SerializedName("name") val firstname: String,
    @SerializedName("cpassword") val passwordConfirm: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("reg_channel") val regChannel: String,
)
