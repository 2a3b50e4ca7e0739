/*
 * Holds one order as read from or written to JSON with Gson, with each property mapped to a
 * snake_case key. Because every constructor parameter has a default, any key missing from the JSON
 * keeps its default value.
 */
package ua.zenvazo.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("order_id")
    val id: Int = 0,
    @SerializedName("status")
    @JsonAdapter(OrderStatusAdapter::class)
    val status: OrderStatus = OrderStatus.UNKNOWN,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("pay_date")
    val payDate: Long = 0,
    @SerializedName("sum")
    var price: Int = 0,
    @SerializedName("tickets")
    var tickets: List<OrderTicket> = listOf(),
    @Expose(deserialize = false, serialize = false)
    var ticketCount: Int = 0,
    @Expose(deserialize = false, serialize = false)
    var combinationCount: Int = 0,
)
