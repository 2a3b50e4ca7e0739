/*
 * Gson request body carrying one order's temporary id under the key tempid.
 */
package ua.zenvazo.order

import com.google.gson.annotations.SerializedName

data class GetOrderRequest(
    @SerializedName("tempid")
    val tempId: String
)
