/*
 * Gson model of the last order reply: the order id, its sum as an integer and its tickets as
 * remote ticket objects.
 */
package ua.zenvazo.order

import com.google.gson.annotations.SerializedName
import ua.zenvazo.ticket.RemoteTicket

data class LastOrderResponse(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("sum")
    val sum: Int,
    @SerializedName("tickets")
    val tickets: List<RemoteTicket>
)
