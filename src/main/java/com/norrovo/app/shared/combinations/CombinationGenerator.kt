/*
 * Builds lottery tickets and editable combinations for a game from its entry in LotteryConfigs.
 * generateGameTickets groups combinations whose booster system matches the game's configured
 * booster into tickets holding at most maxCombinationCount combinations per exact booster, then
 * gives every other combination a ticket of its own. Both passes draw ids from one running index.
 * The ball helpers fill UiCombination objects, and generateEmpty and generateRandom build many of
 * them on Dispatchers.Default.
 */
package com.norrovo.app.shared.combinations

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.game.BallsStake
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.GameTicket
import com.norrovo.app.shared.game.RemoteBooster
import com.norrovo.app.shared.game.RemoteCombination
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.game.toGameIdInt
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.utils.generateTicketId
import com.norrovo.app.shared.utils.getCurrentTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CombinationGenerator {

    fun generateGameTickets(
        gameId: GameId,
        tempId: String,
        combinations: List<RemoteCombination>
    ): List<GameTicket> {

        // Maps each exact booster to its tickets in progress, each inner list being one ticket's
        // combinations; HashMap iteration order, not input order, decides the order of the grouped
        // tickets.
        val boostedCombinations =
            HashMap<RemoteBooster, ArrayList<ArrayList<RemoteCombination>>>()

        val tickets = mutableListOf<GameTicket>()
        // Shared by both ticket passes, so grouped tickets take indexes 0 to n-1 and single
        // tickets continue from n.
        var index = 0

        for (combination in combinations) {
            val maxCombinationsSize =
                LotteryConfigs.getConfig(gameId).maxCombinationCount
            val booster = LotteryConfigs.getConfig(gameId).booster

            // Combinations from another booster system are left for the single-ticket pass below.
            if (combination.booster.system != booster.system)
                continue

            // A fresh list returned here is not in the map yet, so the write-back at the end of
            // the loop is required.
            val ticket = boostedCombinations.getOrDefault(
                combination.booster,
                ArrayList()
            )

            // Appends to the first ticket not yet at the limit. With a limit of 3 and five
            // combinations on one booster, c1 to c3 fill the first ticket, c4 finds it full and
            // starts a second, and c5 joins c4.
            val hasZone = ticket.firstOrNull { it.size != maxCombinationsSize }?.apply {
                add(combination)
            } != null

            if (!hasZone) {
                ticket.add(arrayListOf(combination))
            }

            boostedCombinations[combination.booster] = ticket
        }

        // Each grouped list becomes one ticket priced at the sum of its combinations' prices.
        val boostedTickets = boostedCombinations.flatMap { (_, combinations) ->
            combinations.map {
                GameTicket(
                    id = generateTicketId(tempId, index++),
                    gameIdInt = gameId.toGameIdInt(),
                    price = it.sumOf { it.price },
                    date = getCurrentTime(),
                    combinations = it
                )
            }
        }

        tickets.addAll(boostedTickets)

        run {
            // Exact negation of the skip test above, so each input combination lands in exactly
            // one ticket.
            val otherSystemCombinations = combinations.filter {
                it.booster.system != LotteryConfigs
                    .getConfig(gameId)
                    .booster
                    .system
            }
            tickets.addAll(
                otherSystemCombinations.map {
                    GameTicket(
                        id = generateTicketId(tempId, index++),
                        gameIdInt = gameId.toGameIdInt(),
                        price = it.price,
                        date = getCurrentTime(),
                        combinations = listOf(it)
                    )
                }
            )
        }

        return tickets
    }

    fun randomBalls(gameId: GameId, remoteBooster: RemoteBooster): SnapshotStateList<Int> {
        val ballsRange = LotteryConfigs.getConfig(gameId).ballRange
        val maxBallsCount = remoteBooster.toGameBooster().getBallsSize(gameId)

        val sequence = ArrayList<Int>(maxBallsCount)
        val balls = HashMap<Int, Boolean>(maxBallsCount)

        // LOTO3 draws from 0 to ballRange minus 1, other games from 1 to ballRange; with ballRange
        // 10 that is 0..9 versus 1..10.
        val firstBall = if (gameId == GameId.LOTO3) 0 else 1
        val rangeLastBall = if (gameId == GameId.LOTO3) ballsRange - 1 else ballsRange

        // Redraws on repeats until enough distinct balls are found, so the range must hold at
        // least maxBallsCount values for the loop to end.
        while (sequence.size < maxBallsCount) {
            val index = (firstBall..rangeLastBall).random()
            if (balls.containsKey(index).not()) {
                sequence.add(index)
                balls[index] = true
            }
        }
        return sequence.toMutableStateList()
    }

    fun randomBonusBall(gameId: GameId): Int {
        val count = LotteryConfigs.getConfig(gameId).bonusBalls.size
        // A random bonus ball from 1 to count is picked only when the game has more than one bonus
        // ball; otherwise INVALID_BALL marks it unset.
        return if (count > 1) {
            (1..count).random()
        } else {
            INVALID_BALL
        }
    }

    /**
     * Returns a placeholder list of INVALID_BALL sized to the booster's ball count for the game.
     */
    fun emptyBalls(gameId: GameId, booster: RemoteBooster): SnapshotStateList<Int> {
        val maxBallsCount = booster.toGameBooster().getBallsSize(gameId)
        val sequence: MutableList<Int> = ArrayList(maxBallsCount)
        for (i in 0 until maxBallsCount)
            sequence.add(INVALID_BALL)
        return sequence.toMutableStateList()
    }


    /**
     * New combinations carry id 0; the stake is kept only for LOTO3 and set to UNKNOWN for other
     * games.
     */
    fun generateCombination(
        gameId: GameId,
        remoteBooster: RemoteBooster,
        ballsStake: BallsStake,
        balls: SnapshotStateList<Int>,
        bonusBall: Int,
    ) = UiCombination(
        id = 0L,
        gameId = gameId,
        balls = balls,
        bonusBall = mutableIntStateOf(bonusBall),
        booster = remoteBooster.toUiBooster(),
        ballsStake = mutableStateOf(if (gameId == GameId.LOTO3) ballsStake else BallsStake.UNKNOWN)
    )

    /**
     * Each combination gets its own emptyBalls list, so editing one never changes another; a count
     * of zero or less gives an empty list.
     */
    suspend fun generateEmpty(
        gameId: GameId,
        count: Int,
        booster: RemoteBooster,
        ballsStake: BallsStake
    ): ArrayList<UiCombination> =
        withContext(Dispatchers.Default) {
            val sequence = ArrayList<UiCombination>()
            for (i in 0 until count) {
                sequence.add(
                    generateCombination(
                        gameId = gameId,
                        remoteBooster = booster,
                        ballsStake = ballsStake,
                        balls = emptyBalls(gameId, booster),
                        bonusBall = INVALID_BALL
                    )
                )
            }
            sequence
        }

    /**
     * Each combination gets independently drawn balls and bonus ball, so duplicates across
     * combinations are possible.
     */
    suspend fun generateRandom(
        gameId: GameId,
        count: Int,
        booster: RemoteBooster,
        ballsStake: BallsStake
    ): ArrayList<UiCombination> =
        withContext(Dispatchers.Default) {
            val sequence = ArrayList<UiCombination>()
            for (i in 0 until count) {
                sequence.add(
                    generateCombination(
                        gameId = gameId,
                        remoteBooster = booster,
                        ballsStake = ballsStake,
                        balls = randomBalls(gameId, booster),
                        bonusBall = randomBonusBall(gameId)
                    )
                )
            }
            sequence
        }
}
