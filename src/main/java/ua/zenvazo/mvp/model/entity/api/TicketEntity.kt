/*
 * Models a lottery ticket as parsed from JSON by Gson, with each property tied to its JSON key.
 * The nested Combination and Result types hold the numbers played and the numbers drawn.
 * Combination turns a loosely typed bonus ball into an Int. The properties declared with var can
 * be changed after parsing.
 */
package ua.zenvazo.mvp.model.entity.api

import com.google.gson.annotations.SerializedName
import ua.zenvazo.mvp.model.entity.api.response.Booster
import ua.zenvazo.mvp.model.entity.api.response.home.BaseHomeResponse

/**
 * Properties without SerializedName use their own names as JSON keys.
 */
data class TicketEntity (
        @SerializedName("num") val num: Long = 0,
        @SerializedName("game") val game: String = "",
        @SerializedName("ticket_number") val ticketNumber: String = "",
        @SerializedName("date") val dateList: ArrayList<Long> = arrayListOf(),
        @SerializedName("game_number") val drawList: ArrayList<Int> = arrayListOf(),
        @SerializedName("status") var status: String = "",
        @SerializedName("amount") var amount: String = "",
        @SerializedName("price") var price: String = "",
        @SerializedName("combinations") val combinations: ArrayList<Combination> = arrayListOf(),
        @SerializedName("results") val result: Map<String, Result> = hashMapOf(),
        @SerializedName("exchange_ticket") val isExchangeTicket: Boolean = false,
        @SerializedName("exchange_original") val isExchangeOriginal: Boolean = false,
        @SerializedName("exchange_num") val exchangeNum: String? = null,
        @SerializedName("txn_id") val txnId: String? = null,
        @SerializedName("order_id") var orderId: Long? = null,

        var isExpanded: Boolean = false,
        @SerializedName("sale_date") var saleDate: Long? = null,
        var isButtonGetPrizeEnabled: Boolean = true,
        var tax: String? = null,
        var payPrize: String? = null
) : BaseHomeResponse() {

    /**
     * bonusBall is typed Any? so that it can hold either a JSON string or a JSON number.
     */
    data class Combination (
            @SerializedName("id") val id: Int = 0,
            @SerializedName("combination") val combinationList: ArrayList<Int> = arrayListOf(),
            @SerializedName("boosters") val boosters: Booster = Booster(),
            @SerializedName("bonus_ball") val bonusBall: Any? = null
    ) {
        // The bonus ball may arrive as a string or a number
        fun getBonusBall(): Int? {
            return try {
                // Gson reads an untyped JSON number as a Double, so the Number branch gives 7.0 ->
                // 7. A String gives "7" -> 7 and "x" -> null.
                when (bonusBall) {
                    is String -> bonusBall.toIntOrNull()
                    is Number -> bonusBall.toInt()
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Unlike the other properties, bonusBall has no default, so every caller of the constructor
     * must pass it.
     */
    data class Result (
            @SerializedName("date") val date: Long = 0,
            @SerializedName("combination") val combination: ArrayList<Int> = arrayListOf(),
            @SerializedName("bonus_ball") val bonusBall: Int?
    )

}
