/*
 * Gson model of a paged order list reply, with the count field beside the orders.
 */
package ua.zenvazo.order

import com.google.gson.annotations.SerializedName

data class GetOrdersResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("orders")
    val orders: List<Order>
)
