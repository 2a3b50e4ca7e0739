/*
 * Wraps a ticket-check reply: HttpCodeAdapter turns "code" into an HttpCode, and info stays null
 * when "data" is missing, so readers must null-check it.
 */
package ua.zenvazo.ticket.win

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.api.adapters.HttpCodeAdapter
import com.norrovo.app.shared.api.data.HttpCode

internal data class CheckTicketResponse(
    @JsonAdapter(HttpCodeAdapter::class)
    @SerializedName("code")
    val code: HttpCode,
    // Может отсутствовать в ответе
    @SerializedName("data")
    val info: CheckTicketInfo? = null,
)
