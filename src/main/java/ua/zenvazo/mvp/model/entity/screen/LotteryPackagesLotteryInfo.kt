/*
 * Holds a lottery's circulation number, with a date and jackpot sum that may be null.
 */
package ua.zenvazo.mvp.model.entity.screen

data class LotteryPackagesLotteryInfo(
        val circulation: Int,
        val circulationDate: Long?,
        val jackpotSum: String?
)
