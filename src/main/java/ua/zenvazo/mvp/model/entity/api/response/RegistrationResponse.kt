/*
 * Registration reply; error and errorCodes are typed Any?, so Gson fills them with whatever JSON
 * shape arrives.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class RegistrationResponse(
	@SerializedName("error") val error: Any?,
	@SerializedName("errorCodes") val errorCodes: Any?,
	@SerializedName("status") val status: Boolean?)
