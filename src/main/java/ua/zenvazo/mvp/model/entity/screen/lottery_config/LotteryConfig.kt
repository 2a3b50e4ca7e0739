/*
 * Groups one LotteryCommonConfig per game; all five are required non-null constructor arguments.
 */
package ua.zenvazo.mvp.model.entity.screen.lottery_config

data class LotteryConfig(
    val lotteryKenoConfig: LotteryCommonConfig,
    val lotterySuperlotoConfig: LotteryCommonConfig,
    val lotteryMaximaConfig: LotteryCommonConfig,
    val lotteryLoto3Config: LotteryCommonConfig,
    val lotteryLoto6x36Config: LotteryCommonConfig
)
