/*
 * Describes one payment system from the API: f_title_key and f_descr_key fill titleKey and
 * descKey, sort is an integer, and min_amount and max_amount arrive as nullable strings rather
 * than numbers.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class PaySystemResponse(
	@SerializedName("id")
	val id: Int,
	@SerializedName("alias")
	val alias: String,
	@SerializedName("f_title_key")
	val titleKey: String,
	@SerializedName("f_descr_key")
	val descKey: String,
	@SerializedName("type")
	val type: String,
	@SerializedName("image")
	val image: String,
	@SerializedName("sort")
	val sort: Int,
	@SerializedName("min_amount")
	val minAmount: String?,
	@SerializedName("max_amount")
	val maxAmount: String?
)
