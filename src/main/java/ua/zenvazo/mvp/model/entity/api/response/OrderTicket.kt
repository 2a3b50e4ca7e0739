/*
 * Holds one order ticket parsed by Gson; the JSON key sum fills amount, and every parameter has a
 * default, so absent keys keep those defaults.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class OrderTicket(

    @SerializedName("id")
    val id: String = "",

    @SerializedName("combinations")
    val combinations: ArrayList<Combination> = arrayListOf(),

    @SerializedName("game")
    val game: String = "",
    
    @SerializedName("sum")
    val amount: Int = 0,

    @SerializedName("date")
    val date: Long = 0L
)
