package com.norrovo.app.shared.game

import com.norrovo.app.shared.json.JsonIntEnum

/**
 * Ставка на шары
 * - UNKNOWN - не задана
 * - EXACT - точная
 * - RANDOM - произвольная
 * - EXACT_RANDOM - точная + произвольная
 * - SYSTEM - система
 */
enum class BallsStake(
    override val jsonInt: Int,
    val priceIncrease: Int
): JsonIntEnum {
    /**
     * jsonInt is the serialized value and skips 4 and 5, so it cannot be replaced by ordinal.
     */
    UNKNOWN(0, 1),
    EXACT(1, 1),
    RANDOM(2, 1),
    EXACT_RANDOM(3, 2),
    SYSTEM(6, 3);

    /**
     * Точное значение
     */
    val isExactEnabled: Boolean
        get() = this == EXACT || this == EXACT_RANDOM

    /**
     * Произвольное значение
     */
    val isRandomEnabled: Boolean
        get() = this == RANDOM || this == EXACT_RANDOM

    /**
     * Система
     */
    val isSystemEnabled: Boolean
        get() = this == SYSTEM

    companion object {
        fun getDefault(gameId: GameId): BallsStake {
            // Only LOTO3 starts with a chosen stake; every other game starts as UNKNOWN, which
            // shows an empty label.
            return if (gameId == GameId.LOTO3) RANDOM else UNKNOWN
        }
    }
}
