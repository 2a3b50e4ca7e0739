/*
 * Request body that Gson sends as id, username and number. The key number is filled from
 * ticketNumber.
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName

data class GetBlitzWinRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("number")
    val ticketNumber: String
)
