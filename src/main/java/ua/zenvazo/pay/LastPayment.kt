/*
 * Gson-mapped payment record whose orderId property is read from the JSON key "order".
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName

data class LastPayment(
    @SerializedName("type")
    val type: PayType,
    @SerializedName("sum")
    val sum: Double,
    @SerializedName("order")
    val orderId: Long
)
