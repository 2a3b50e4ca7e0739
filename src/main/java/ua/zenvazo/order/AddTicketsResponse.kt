/*
 * Gson response in which the JSON "order" field is read into orderId.
 */
package ua.zenvazo.order

import com.google.gson.annotations.SerializedName

data class AddTicketsResponse(
    @SerializedName("order")
    val orderId: Int
)
