/*
 * Gson model of a password-restore reply; both fields are nullable, so missing keys stay null.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class PasswordRestoreResponse(
	@SerializedName("status")
	val status: Boolean?,
	@SerializedName("error")
	val error: String?
)
