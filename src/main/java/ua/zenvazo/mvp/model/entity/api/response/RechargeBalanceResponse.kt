/*
 * Balance top-up reply holding an optional link, a nullable integer status and a Form.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class RechargeBalanceResponse(
	@SerializedName("link")
	val link: String? = null,
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("form")
	val form: Form?
)
