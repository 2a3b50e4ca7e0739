/*
 * Holds one lottery's number range, selection limit and options; only the selection limit can be
 * reassigned.
 */
package ua.zenvazo.mvp.model.entity.screen.lottery_config

data class LotteryCommonConfig(
    val combinationMaxNumber: Int,
    val combinationMinNumber: Int = 1,
    var combinationNumberMaxSelectedCount: Int,
    val lotteryOptions: LotteryOptions
)
