package com.norrovo.app.shared.game

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.toMutableStateList
import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.lottery.LotteryConfig
import com.norrovo.app.shared.lottery.LotteryConfigs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the ball picker rests on: a combination is valid and priced only when full, stakes toggle, systems cost more. */
class CombinationRulesTest {
    private fun empty(gameId: GameId, size: Int) = UiCombination(
        gameId = gameId,
        balls = MutableList(size) { INVALID_BALL }.toMutableStateList(),
        booster = UiBooster(ballCount = mutableIntStateOf(size)),
    )

    @Test
    fun pricedOnlyWhenEveryBallAndTheBonusBallArePicked() {
        LotteryConfigs.setConfig(GameId.LOTO636, LotteryConfig(basePrice = 10, minBalls = 6, ballRange = 36))
        val c = empty(GameId.LOTO636, 6)
        listOf(30, 7, 12, 1, 36).forEach(c::addBall)
        assertEquals(listOf(1, 7, 12, 30, 36, INVALID_BALL), c.balls.toList())
        assertFalse(c.valid.value)
        assertEquals(0, c.price.intValue)
        c.addBall(20)
        assertFalse(c.valid.value) // LOTO636 also needs its bonus ball
        c.addBonusBall(3)
        assertTrue(c.valid.value)
        assertEquals(10, c.price.intValue)
        c.removeBallAt(0)
        assertEquals(0, c.price.intValue)
    }

    @Test
    fun loto3StakesToggleAndDoubleThePrice() {
        LotteryConfigs.setConfig(GameId.LOTO3, LotteryConfig(basePrice = 10, minBalls = 3, ballRange = 10))
        val c = empty(GameId.LOTO3, 3)
        listOf(5, 0, 9).forEach(c::addBall)
        assertEquals(listOf(5, 0, 9), c.balls.toList()) // LOTO3 keeps the order the digits were picked in
        assertEquals(BallsStake.RANDOM, c.ballsStake.value)
        c.updateBallsStake(BallsStake.EXACT)
        assertEquals(BallsStake.EXACT_RANDOM, c.ballsStake.value)
        assertEquals(20, c.price.intValue)
        c.updateBallsStake(BallsStake.RANDOM)
        assertEquals(BallsStake.EXACT, c.ballsStake.value)
        assertEquals(10, c.price.intValue)
    }

    @Test
    fun systemAndDrawsInARowMultiplyThePrice() {
        LotteryConfigs.setConfig(GameId.MAXIMA, LotteryConfig(basePrice = 15, minBalls = 5, ballRange = 45))
        val booster = GameBooster(ballCount = 7, ballsStake = 0, increase = 0, inrow = 2, system = 7, max = 0)
        assertEquals(7, booster.getBallsSize(GameId.MAXIMA))
        assertEquals(15 * 21 * 2, booster.getPrice(GameId.MAXIMA))
    }
}
