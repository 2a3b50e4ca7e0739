package com.norrovo.app.shared.game

import com.google.gson.annotations.SerializedName

/**
 * Модель для билета лотереи
 */
data class GameTicket(
    @SerializedName("id")
    val id: String,
    
    @SerializedName("game")
    val gameIdInt: GameIdInt,
    
    @SerializedName("sum")
    var price: Int,
    
    @SerializedName("date")
    val date: Long,
    
    @SerializedName("combinations")
    val combinations: List<RemoteCombination>
)
