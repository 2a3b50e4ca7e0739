/*
 * Login and password body whose Gson keys match the property names.
 */
package ua.zenvazo.auth.login

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("login")
    val login: String,
    @SerializedName("password")
    val password: String
)
