/*
 * Holds one draw result that Gson reads from keys like lottery_id and bonus_ball. Lototron,
 * ballset and imageUrl are transient, so Gson skips them and they keep their defaults until set
 * after parsing. The class converts itself into two UI models.
 */
package com.norrovo.app.shared.game

import androidx.compose.runtime.toMutableStateList
import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.results.UiResult
import com.norrovo.app.shared.results.UiResultInfo
import com.norrovo.app.shared.utils.time

/**
 * Модель для представления результата лотереи
 */
data class GameResult(
    /** Идентификатор лотереи */
    @SerializedName("lottery_id")
    val gameIdInt: GameIdInt,
    
    /** Выигрышные шары */
    @SerializedName("balls")
    val balls: List<Int>,
    
    /** Дата тиража */
    @SerializedName("date")
    var date: String,
    
    /** Номер тиража */
    @SerializedName("draw")
    val draw: Int,
    
    /** Бонусный шар */
    @SerializedName("bonus_ball")
    val bonusBall: Int,
    
    @Transient
    var lototron: String? = null,
    
    @Transient
    var ballset: String? = null,
    
    /** URL изображения для отображения */
    @Transient
    var imageUrl: String = ""
) {
    /**
     * Keeps both orders of the balls: balls stays in draw order and sortedBalls is ascending, so
     * [7, 3, 12] gives sortedBalls [3, 7, 12]. The timestamp is parsed from whatever text date
     * holds at call time.
     */
    fun toUiResult() = UiResult(
        balls = balls.toMutableStateList(),
        ballset = ballset,
        bonusBall = bonusBall,
        date = date,
        draw = draw.toString(),
        lototron = lototron,
        timestamp = date.time(),
        sortedBalls = balls.sorted().toMutableStateList()
    )
    
    /**
     * The summary carries only the ascending balls. It gets an empty imageUrl unless one was set
     * after parsing.
     */
    fun toUiResultInfo() = UiResultInfo(
        gameId = gameIdInt.toGameId(),
        balls = balls.sorted().toMutableStateList(),
        bonusBall = bonusBall,
        date = date,
        draw = draw.toString(),
        imageUrl = imageUrl
    )
}
