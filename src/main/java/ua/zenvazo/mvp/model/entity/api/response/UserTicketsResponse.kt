/*
 * Carries a user's ticket list and its count (a string), each field filled by Gson from its named
 * JSON key.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName
import ua.zenvazo.mvp.model.entity.api.TicketEntity

data class UserTicketsResponse(
    @SerializedName("count")
    val count: String = "",
    @SerializedName("tickets")
    var tickets: ArrayList<TicketEntity> = arrayListOf()
)
