/*
 * Pairs each option's list of values with a separate start value; every field defaults to null, so
 * a caller may set only some options.
 */
package ua.zenvazo.mvp.model.entity.screen.lottery_config

data class LotteryOptions(
    val countOfDraws: List<Int>? = null,
    val countOfDrawsStartValue: Int? = null,
    val rateIncreasing: List<Int>? = null,
    val rateIncreasingStartValue: Int? = null,
    val countOfNumbers: List<Int>? = null,
    val countOfNumbersStartValue: Int? = null,
    val systemGame: List<Int>? = null,
    val systemGameStartValue: Int? = null,
    val bonusBall: List<Int>? = null,
    val bonusBallStartValue: Int? = null,
)
