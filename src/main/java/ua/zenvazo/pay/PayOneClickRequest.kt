/*
 * Gson request body for a one-click payment, with @SerializedName fixing the JSON keys. For
 * example, `tempId` is sent as "tempid" and `methodId` as "method".
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.game.GameTicket

data class PayOneClickRequest(
    @SerializedName("tempid")
    val tempId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("surname")
    val surname: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("method")
    val methodId: Int,

    @SerializedName("useLastCard")
    val useLastCard: Boolean,

    @SerializedName("tickets")
    val tickets: List<GameTicket>,
)
