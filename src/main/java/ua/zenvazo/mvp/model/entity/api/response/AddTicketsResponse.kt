/*
 * Gson-mapped result of adding tickets. The JSON key order is read into orderId, and status
 * defaults to true.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class AddTicketsResponse(
        @SerializedName("status")
        val status: Boolean = true,
        @SerializedName("order")
        val orderId: String = "",
        @SerializedName("name")
        val name: String = "",
        @SerializedName("message")
        val message: String = "",
        @SerializedName("code")
        val code: Int = 0)
