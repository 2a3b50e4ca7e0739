package com.norrovo.app.shared.game

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.time

/**
 * Модель для представления информации о конкретной лотерее
 * Содержит текущий джекпот, предыдущие тиражи и результаты
 */
data class GameInfo(
    /** Тиражи */
    @SerializedName("draws")
    val draws: HashMap<String, String> = hashMapOf(),
    
    /** Текущий размер джекпота */
    @SerializedName("jackpot")
    val jackpot: String = "",
    
    /** Последние победители */
    @SerializedName("last")
    val lastWinners: List<GameWinner> = listOf(),
    
    /** Время последнего обновления */
    @SerializedName("lastUpdated")
    val lastUpdated: Int = 0,
    
    /** Дата последнего обновления в формате строки */
    @SerializedName("lastUpdated2")
    val lastUpdated2: String = "",
    
    /** Время следующего тиража */
    @SerializedName("next")
    val next: Long = 0L,
    
    /** Номер следующего тиража */
    @SerializedName("nextNumber")
    val nextNumber: Int = 0,
    
    /** Результаты тиражей */
    @SerializedName("results")
    val gameResults: List<GameResult> = listOf(),
    
    /** Победители */
    @SerializedName("winners")
    val gameWinners: List<GameWinner> = listOf(),
    
    @Transient
    var lastResult: GameResult? = null,
) {
    /**
     * Валидирует последний результат лотереи
     * @return последний результат с обработанной датой, изображением и отсортированными шарами
     */
    fun validateLastResult(): GameResult? {
        // An empty gameResults gives null and leaves lastResult as it was.
        return gameResults.firstOrNull()?.let {
            val timestamp = it.date.time("yyyy-MM-dd")
            val dateFormatted = timestamp.date().formatted("EEEE, dd MMMM yyyy")
            // This overwrites the date of the first element of gameResults itself, so only the
            // first call finds the "yyyy-MM-dd" form the line above parses.
            it.date = dateFormatted
            it.imageUrl = LotteryConfigs.getConfig(it.gameIdInt.toGameId()).imageUrl
            // The copy is taken after date and imageUrl are set, so it carries both. Only the copy
            // gets ascending balls; gameResults keeps draw order.
            lastResult = it.copy(balls = it.balls.sorted())
            lastResult
        }
    }
}
