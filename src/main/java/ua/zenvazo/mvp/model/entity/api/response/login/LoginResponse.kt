/*
 * Login reply from the API: a session token plus the user's Info, extending BaseResponse.
 */
package ua.zenvazo.mvp.model.entity.api.response.login

import com.google.gson.annotations.SerializedName

import ua.zenvazo.mvp.model.entity.api.response.BaseResponse

data class LoginResponse (
    @SerializedName("token") val token: String?,
    @SerializedName("info") val info: Info?
    ): BaseResponse()
