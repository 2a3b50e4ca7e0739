/*
 * Payment reply read through Gson; the link, form and order id are all nullable, so any of them
 * may be absent.
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName

data class PayResponse(
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("form")
    val form: PayForm? = null,
    @SerializedName("order")
    val orderId: Long? = null
)
