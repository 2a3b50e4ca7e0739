/*
 * Builds cart tickets for a named lottery, each holding one random combination. generateTickets
 * picks the lottery's config and calls buildTicket once per requested ticket. buildTicket works
 * out the size and value range, draws distinct balls with generateCombination, and prices them
 * through calculateCombinationPrice, which delegates to LotteryPriceCalculator. It then wraps the
 * result with boosters and a unique id. Config values, when present, set the starting ball count
 * and the rate increase; without a config both fall back to 1.
 */
package ua.zenvazo.utils

import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.screen.Loto3CombinationType
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig
import ua.zenvazo.mvp.model.session.Session

class RandomTicketGenerator {
    companion object {
        fun generateTickets(
            lottery: String,
            count: Int,
            lotteryConfig: LotteryConfig?,
            basePrice: Double
        ): ArrayList<AddTicketsForm.Ticket> {
            val tickets = ArrayList<AddTicketsForm.Ticket>()
            // An unknown lottery name or a null config leaves this null, and buildTicket then
            // falls back to its defaults.
            val lotteryCommonConfig: LotteryCommonConfig? = when (lottery) {
                Lottery.KENO -> lotteryConfig?.lotteryKenoConfig
                Lottery.MAXIMA -> lotteryConfig?.lotteryMaximaConfig
                Lottery.LOTO_6_36 -> lotteryConfig?.lotteryLoto6x36Config
                Lottery.LOTO3 -> lotteryConfig?.lotteryLoto3Config
                Lottery.SUPERLOTO -> lotteryConfig?.lotterySuperlotoConfig
                else -> null
            }

            (0 until count).forEach {
                buildTicket(lottery, lotteryCommonConfig, basePrice)?.let { ticket ->
                    tickets.add(ticket)
                }
            }

            return tickets
        }

        private fun buildTicket(
            lottery: String,
            lotteryCconfig: LotteryCommonConfig?,
            basePrice: Double
        ): AddTicketsForm.Ticket {
            // Keno and the else branch (maxima, superloto and unknown names) take their size from
            // config start values or 1. For maxima and superloto, a size of 1 is absent from the
            // coefficient maps, so such a ticket prices at 0.
            val combinationSize = when (lottery) {
                "keno" -> {
                    lotteryCconfig?.lotteryOptions?.countOfNumbersStartValue ?: 1
                }
                "loto636" -> {
                    6
                }
                "loto3" -> {
                    3
                }
                else -> {
                    lotteryCconfig?.lotteryOptions?.systemGameStartValue ?: 1
                }
            }

            // The upper bound is inclusive; an unknown lottery uses the config's maximum or 0.
            val maxCombinationValue = when (lottery) {
                Lottery.KENO -> 80
                Lottery.LOTO3 -> 9
                Lottery.LOTO_6_36 -> 36
                Lottery.MAXIMA -> 45
                Lottery.SUPERLOTO -> 52
                else -> lotteryCconfig?.combinationMaxNumber ?: 0
            }


            // loto3 balls start from 0, other lotteries from 1
            val minCombinationValue = if (lottery == Lottery.LOTO3) 0 else 1

            // Passed for every lottery, but only read on the loto3 price path.
            val loto3Type = Loto3CombinationType(true, false, false)
            // Only loto636 tickets carry a bonus ball, drawn uniformly from 1 to 6.
            val bonusBallValue = if (lottery == Lottery.LOTO_6_36) (1..6).random() else null

            // Holds exactly one combination, so multiplying the price by combinations.size below
            // leaves it unchanged.
            val combinations = arrayListOf(
                generateCombination(
                    combinationSize,
                    minCombinationValue,
                    maxCombinationValue
                )
            )

            // system and ballCount both equal the drawn combination size, for example 6 for
            // loto636.
            val boosters = AddTicketsForm.Boosters(
                inRow = 1,
                system = combinations.first().size,
                increase = lotteryCconfig?.lotteryOptions?.rateIncreasingStartValue ?: 1,
                ballCount = combinations.first().size
            )


            val priceIncreasing = lotteryCconfig?.lotteryOptions?.rateIncreasingStartValue ?: 1

            // Priced for a single draw. The bonus-ball argument is a separate random value, not
            // bonusBallValue; calculateLoto6x36 only checks that it is non-null, so loto636 always
            // prices at basePrice truncated to Int. For loto3 the drawn balls are distinct, so the
            // combination has no matching pair.
            val ticketPrice = (calculateCombinationPrice(
                lottery,
                1,
                priceIncreasing,
                loto3Type,
                combinations.first(),
                combinations.first().size,
                (1..6).random(),
                basePrice
            ) * combinations.size)

            val combinationsToAdd = ArrayList<AddTicketsForm.Combination>()
            // Every combination shares the same boosters and carries the whole ticket price as its
            // amount; its id is its position in the list.
            combinations.forEachIndexed { index, combination ->
                combinationsToAdd.add(
                    AddTicketsForm.Combination(
                        combination = combination,
                        boosters = boosters,
                        game = lottery,
                        amount = ticketPrice,
                        ballStake = 1,
                        id = index,
                        bonusBall = bonusBallValue
                    )
                )
            }

            // The id hashes the cart id plus the current millis and a random UUID, so ids differ
            // even within one millisecond.
            return AddTicketsForm.Ticket(
                id = (Session.getCartTempId() + System.currentTimeMillis().toString() + java.util.UUID.randomUUID().toString()).md5(),
                combination = combinationsToAdd,
                game = CartUtils.getGameId(lottery),
                amount = ticketPrice,
                date = System.currentTimeMillis()
            )
        }

        //region utils
        private fun generateCombination(
            combinationSize: Int,
            minCombinationValue: Int,
            maxCombinationValue: Int
        ): ArrayList<Int> {
            val  combination = ArrayList<Int>()

            // Duplicate draws are thrown away and redrawn, so the result holds distinct values
            // from the inclusive range. The range must hold at least combinationSize values, or
            // the loop never ends. An empty range, as for an unknown lottery with a null config
            // (1..0), makes random() throw.
            while (combination.size < combinationSize) {
                val ball = (minCombinationValue..maxCombinationValue).random()
                if (combination.contains(ball)) continue
                combination.add(ball)
            }

            return combination
        }

        /**
         * Dispatches to the LotteryPriceCalculator method for the lottery. loto3BallsAmount serves
         * as the ball count for maxima and superloto, and an unknown lottery prices at 0.
         */
        private fun calculateCombinationPrice(
            lotteryName: String,
            countOfDraws: Int,
            priceIncreasing: Int,
            loto3_type: Loto3CombinationType?,
            combination: List<Int>,
            loto3BallsAmount: Int,
            bonusBallValue: Int?,
            basePrice: Double
        ): Int {
            val combinationPrice = when (lotteryName) {
                Lottery.KENO -> {
                    LotteryPriceCalculator.calculateKeno(
                        countOfDraws = countOfDraws,
                        basePrice = basePrice,
                        increase = priceIncreasing
                    )
                }
                Lottery.LOTO3 -> {
                    LotteryPriceCalculator.calculateLoto3(
                        countOfDraws = countOfDraws,
                        basePrice = basePrice,
                        loto3Type = loto3_type,
                        combination = combination,
                        increase = priceIncreasing
                    )

                }
                Lottery.LOTO_6_36 -> {
                    LotteryPriceCalculator.calculateLoto6x36(
                        bonusBall = bonusBallValue,
                        countOfDraws = countOfDraws,
                        basePrice = basePrice
                    )
                }
                Lottery.MAXIMA -> {
                    LotteryPriceCalculator.calculateMaxima(
                        countOfDraws = countOfDraws,
                        countOfBalls = loto3BallsAmount,
                        basePrice = basePrice
                    )
                }

                Lottery.SUPERLOTO -> {
                    LotteryPriceCalculator.calculateSuperloto(
                        countOfDraws = countOfDraws,
                        countOfBalls = loto3BallsAmount,
                        basePrice = basePrice
                    )
                }
                else -> 0
            }

            return combinationPrice
        }
        //endregion
    }
}
