/*
 * Gson request body that names an order id and a temporary id for clearing tickets.
 */
package ua.zenvazo.order

import com.google.gson.annotations.SerializedName

data class ClearTicketsRequest(
    @SerializedName("orderId")
    val orderId: Int,
    @SerializedName("tempId")
    val tempId: String
)
