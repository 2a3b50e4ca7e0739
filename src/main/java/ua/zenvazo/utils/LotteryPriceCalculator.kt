/*
 * Computes integer ticket prices for each lottery from a base price, a draw count and inputs
 * specific to that lottery. Every method truncates the base price to an Int before multiplying, so
 * a base of 12.9 prices as 12. All methods except the keno one return 0 when their input falls
 * outside what they handle.
 */
package ua.zenvazo.utils

import ua.zenvazo.mvp.model.entity.screen.Loto3CombinationType

class LotteryPriceCalculator {

    companion object {
        // hash map for range 5 - 12
        // key - its size
        // value - how many rates should be increased by it
        private val maximaCoefficientMap: HashMap<Int, Int> = hashMapOf(
            5 to 1,
            6 to 6,
            7 to 21,
            8 to 56,
            9 to 126,
            10 to 252,
            11 to 462,
            12 to 792
        )

        /**
         * Superloto counterpart keyed by sizes 6 to 12; a size missing from either map prices the
         * combination at 0 through the ?: 0 fallback.
         */
        private val superlotoCoefficientMap: HashMap<Int, Int> = hashMapOf(
            6 to 1,
            7 to 7,
            8 to 28,
            9 to 84,
            10 to 210,
            11 to 462,
            12 to 924
        )

        /**
         * Example: base 20.0, 2 draws and 7 balls give 20 * 2 * 21 = 840.
         */
        fun calculateMaxima(
            countOfDraws: Int,
            countOfBalls: Int,
            basePrice: Double
        ): Int {
            return basePrice.toInt() *
                    countOfDraws *
                    (maximaCoefficientMap[countOfBalls] ?: 0)
        }

        fun calculateLoto3(
            countOfDraws: Int,
            basePrice: Double,
            increase: Int,
            loto3Type: Loto3CombinationType?,
            combination: List<Int>
        ): Int {
            // A null type, or a combination that does not have exactly three balls, prices as 0.
            loto3Type ?: return 0
            if (combination.size != 3) return 0
            var loto3TypeValue = 0
            // Counts equal pairs among the three balls: 0 when all differ, 1 when exactly two
            // match, 3 when all match; 2 cannot occur.
            val combinationCover: Int = run {
                val firstBall = combination[0]
                val secondBall = combination[1]
                val thirdBall = combination[2]

                var cover = 0

                if (firstBall == secondBall) cover++
                if (firstBall == thirdBall) cover++
                if (secondBall == thirdBall) cover++

                cover
            }

            // Multiplier chosen from the flags: both arbitrary and accuracy give 2, and exactly
            // one of them gives ACCURACY (1). With neither set, a system pick with one pair gives
            // 3, a system pick of distinct balls gives SYSTEM (6), three equal balls give
            // ACCURACY, and anything else gives 0.
            loto3TypeValue = if (loto3Type.arbitrary && loto3Type.accuracy) {
                2
            } else if (!loto3Type.arbitrary && !loto3Type.accuracy) {
                if (loto3Type.system && combinationCover == 1) {
                    3
                } else if (loto3Type.system && combinationCover == 0) {
                    Loto3CombinationTypeValue.SYSTEM
                } else if (combination.size == 3 && combination[0] == combination[1] && combination[1] == combination[2]) {
                    Loto3CombinationTypeValue.ACCURACY
                } else {
                    0
                }
            } else Loto3CombinationTypeValue.ACCURACY

            // Example: base 10.0, 2 draws, increase 3 and a system pick of [1, 4, 7] give 10 * 2 *
            // 3 * 6 = 360.
            return basePrice.toInt() * countOfDraws * increase * loto3TypeValue
        }

        fun calculateSuperloto(
            countOfDraws: Int,
            countOfBalls: Int,
            basePrice: Double
        ): Int {
            return basePrice.toInt() *
                    countOfDraws *
                    (superlotoCoefficientMap[countOfBalls] ?: 0)
        }

        fun calculateKeno(
            countOfDraws: Int,
            basePrice: Double,
            increase: Int
        ): Int {
            return basePrice.toInt() *
                    countOfDraws *
                    increase
        }

        fun calculateLoto6x36(
            countOfDraws: Int,
            bonusBall: Int?,
            basePrice: Double
        ): Int {
            // Only whether a bonus ball is present matters: null prices as 0, and any value prices
            // as base times draws.
            bonusBall ?: return 0

            return basePrice.toInt() *
                    countOfDraws
        }
    }
}
