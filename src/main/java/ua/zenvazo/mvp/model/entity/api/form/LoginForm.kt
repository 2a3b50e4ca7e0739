/*
 * Bundles login and password with a default client tag, coordinates and id; Gson writes lng and
 * lat under the keys longitude and latitude.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

import java.util.UUID

/**
 * Leaving out uuid gives each instance a fresh random UUID string.
 */
data class LoginForm(
    @SerializedName("login")
    val login: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("userAgent")
    val userAgent: String = "android_unl",
    @SerializedName("longitude")
    val lng: Double = 30.5270657,
    @SerializedName("latitude")
    val lat: Double = 50.44855,
    @SerializedName("uuid")
    val uuid: String = UUID.randomUUID().toString()
)
