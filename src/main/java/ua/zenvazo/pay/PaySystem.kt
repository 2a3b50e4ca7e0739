/*
 * Gson model of one payment method, with amount limits and extra display fields.
 */
package ua.zenvazo.pay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps the defaults
 * for absent keys; for example, a missing max_amount stays 5000.0.
 */
data class PaySystem(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("alias") val alias: String = "",
    @SerializedName("f_title_key") val fTitleKey: String = "",
    @SerializedName("f_descr_key") val fDescrKey: String = "",
    @SerializedName("image") val image: String = "",
    @SerializedName("image_png") val imagePng: String = "",
    @SerializedName("sort") val sort: Int = 0,
    @SerializedName("type") val type: PayType = PayType.UNKNOWN,
    @SerializedName("min_amount") val minAmount: Double = 50.0,
    @SerializedName("max_amount") val maxAmount: Double = 5_000.0,

    @Expose(deserialize = false, serialize = false) var title: String = "Картка",
    @Expose(deserialize = false, serialize = false) val imageRes: Int = 0,
    @Expose(deserialize = false, serialize = false) var imageUrl: String = "",
)
