/*
 * Reply to paying for a cart: an optional link and a Form, on top of BaseResponse.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class PayForCartResponse(
	@SerializedName("link")
	val link: String? = null,
	@SerializedName("form")
	val form: Form?
) : BaseResponse()
