/*
 * Holds an order read from JSON: its tickets, the sum kept as text under key "sum", and the order
 * id.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GetOrderResponse(
        @SerializedName("tickets")
        val tickets: ArrayList<OrderTicket> = arrayListOf(),
        @SerializedName("sum")
        val amount: String = "",
        @SerializedName("order_id")
        val orderId: Int = 0
)
