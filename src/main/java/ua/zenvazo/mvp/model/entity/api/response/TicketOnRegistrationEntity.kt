/*
 * Gson-mapped ticket that is awaiting registration. It extends BaseHomeResponse, so it can be
 * passed wherever that type is expected. It holds the ticket number, game, id, date, draw numbers,
 * status, amount and optional price. It also carries the chosen combinations as
 * TicketEntity.Combination items and the exchange details.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import ua.zenvazo.mvp.model.entity.api.TicketEntity
import ua.zenvazo.mvp.model.entity.api.response.home.BaseHomeResponse

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. The key
 * game_number fills drawList, exchange_ticket fills isExchangeTicket, and exchangeNum stays null
 * when its key is absent.
 */
data class TicketOnRegistrationEntity(@SerializedName("num") val num: Long = 0,
                                 @SerializedName("game") val game: String = "",
                                 @SerializedName("id") val id: String = "",
                                 @SerializedName("date") val date: Long = 0,
                                 @SerializedName("game_number") val drawList: ArrayList<Int> = arrayListOf(),
                                 @SerializedName("status") val status: String = "",
                                 @SerializedName("amount") val amount: String = "",
                                 @SerializedName("price") val price: String? = null,
                                 @SerializedName("combinations") val combinations: ArrayList<TicketEntity.Combination> = arrayListOf(),
                                 @SerializedName("exchange_ticket") val isExchangeTicket: Boolean = false,
                                 @SerializedName("exchange_num") val exchangeNum: String? = null
): BaseHomeResponse()
