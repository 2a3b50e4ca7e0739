/*
 * Builds the screen LotteryConfig from the games response by mapping each of five games through
 * the same routine, in the order keno, superloto, maxima, loto3, loto6x36. A missing game still
 * yields a config built from defaults.
 */
package ua.zenvazo.utils.mapper

import ua.zenvazo.mvp.model.entity.api.response.games.Boosters
import ua.zenvazo.mvp.model.entity.api.response.games.Game
import ua.zenvazo.mvp.model.entity.api.response.games.GamesResponse
import ua.zenvazo.mvp.model.entity.api.response.games.Options
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryOptions
import ua.zenvazo.utils.notNullElements

class LotteryConfigMapper {
    companion object {

        fun apiToScreen(gamesResponse: GamesResponse) = LotteryConfig(
            apiToScreenCommon(gamesResponse.keno),
            apiToScreenCommon(gamesResponse.superloto),
            apiToScreenCommon(gamesResponse.maxima),
            apiToScreenCommon(gamesResponse.loto3),
            apiToScreenCommon(gamesResponse.loto6x36)
        )

        private fun apiToScreenCommon(game: Game?): LotteryCommonConfig {
            val options: Options? = game?.options
            val boosters: Boosters? = game?.combination?.boosters
            // The option lists go through notNullElements even when options is null, relying on
            // that extension to take a nullable receiver.
            val numbersCountsValueList = options?.countOfNumbers.notNullElements()
            val drawsCountsValueList = options?.countOfDraws.notNullElements()
            val rateIncreasingValueList = options?.rateIncreasing.notNullElements()
            val systemGameValueList = options?.systemGame.notNullElements()
            // Only the game with id loto636 gets the repeat choices 1 to 6; every other game gets
            // an empty list.
            val additionalRepeatValueList = if (game?.id == "loto636") {
                listOf(1, 2, 3, 4, 5, 6)
            } else emptyList()

            return LotteryCommonConfig(
                game?.balls ?: 80,
                1,
                game?.combination?.boosters?.systemGameStartValue ?: 10,
                LotteryOptions(
                    drawsCountsValueList,
                    boosters?.countOfDrawsStartValue,
                    rateIncreasingValueList,
                    boosters?.rateIncreasingStartValue,
                    numbersCountsValueList,
                    boosters?.countOfNumbersStartValue,
                    systemGameValueList,
                    boosters?.systemGameStartValue,
                    additionalRepeatValueList
                )
            )
        }
    }
}
