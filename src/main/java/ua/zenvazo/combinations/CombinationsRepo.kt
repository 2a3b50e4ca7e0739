/*
 * Turns lottery combinations into game tickets and builds editable combinations for the UI. The
 * ticket methods switch to the IO dispatcher and ask AuthRepo for authorization. When authorized,
 * they pass the session's tempId and the remote combinations to CombinationGenerator and wrap the
 * tickets in CombinationsResult.CreateGameTickets. The combination builders run on the Default
 * dispatcher and produce UiCombination objects backed by Compose snapshot state. Those
 * combinations hold either distinct random balls or INVALID_BALL placeholders. Saved combinations
 * are stored per game through CombinationsPreferences.
 */
package ua.zenvazo.combinations

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import com.norrovo.app.shared.combinations.CombinationGenerator
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.game.BallsStake
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.GameTicket
import com.norrovo.app.shared.game.RemoteBooster
import com.norrovo.app.shared.game.RemoteCombination
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.lottery.LotteryConfigs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ua.zenvazo.auth.AuthRepo
import ua.zenvazo.auth.AuthResult

class CombinationsRepo(
    private val combinationGenerator: CombinationGenerator,
    private val combinationsPreferences: CombinationsPreferences,
    private val authRepo: AuthRepo
) {

    suspend fun createGameTickets(
        gameId: GameId,
        combinations: List<RemoteCombination>
    ): BaseResult = withContext(Dispatchers.IO) {
        // Any non-Authorized AuthResult is returned unchanged as the BaseResult, so callers must
        // handle both auth results and CombinationsResult.
        when (val result = authRepo.isAuthorized()) {
            is AuthResult.Authorized -> {
                val model = combinationGenerator.generateGameTickets(
                    gameId = gameId,
                    tempId = result.session.tempId,
                    combinations = combinations
                )
                return@withContext CombinationsResult.CreateGameTickets(model)
            }

            else -> return@withContext result
        }
    }

    suspend fun createGameTicketsPerGame(perGameCount: Map<GameId, Int>): BaseResult =
        withContext(Dispatchers.IO) {
            when (val result = authRepo.isAuthorized()) {
                is AuthResult.Authorized -> {
                    val tickets = mutableListOf<GameTicket>()
                    // For each game, this generates the requested number of random combinations
                    // using that game's configured booster and default stake, then converts them
                    // to remote form. The tickets from every game go into one flat list.
                    perGameCount.entries.forEach { (gameId, gameGamticketsCount) ->
                        val combinationsModel = addRandomCombinations(
                            gameId = gameId,
                            count = gameGamticketsCount,
                            booster = LotteryConfigs.getConfig(gameId).booster,
                            ballsStake = BallsStake.getDefault(gameId)
                        )
                        combinationGenerator.generateGameTickets(
                            gameId = gameId,
                            tempId = result.session.tempId,
                            combinations = combinationsModel.map { it.toRemoteCombination() }
                        ).let(tickets::addAll)
                    }
                    return@withContext CombinationsResult.CreateGameTickets(tickets)
                }

                else -> return@withContext result
            }
        }

    suspend fun createGameTicketsForAllGames(combinations: List<RemoteCombination>): BaseResult =
        withContext(Dispatchers.IO) {
            when (val result = authRepo.isAuthorized()) {
                is AuthResult.Authorized -> {
                    // Combinations are grouped by gameId so the generator runs once per game.
                    // Within a game the input order is kept, but HashMap iteration does not keep
                    // the order of the games as they came in.
                    val combinationsMap = hashMapOf<GameId, MutableList<RemoteCombination>>()
                    val allTickets = mutableListOf<GameTicket>()
                    combinations.forEach { combination ->
                        if (!combinationsMap.containsKey(combination.gameId))
                            combinationsMap[combination.gameId] = mutableListOf()
                        combinationsMap.getValue(combination.gameId).add(combination)
                    }
                    combinationsMap.forEach { (gameId, combinations) ->
                        allTickets.addAll(
                            combinationGenerator.generateGameTickets(
                                gameId = gameId,
                                tempId = result.session.tempId,
                                combinations = combinations
                            )
                        )
                    }
                    return@withContext CombinationsResult.CreateGameTickets(allTickets)
                }

                else -> return@withContext result
            }
        }

    fun randomBalls(gameId: GameId, remoteBooster: RemoteBooster): SnapshotStateList<Int> {
        val selectedBalls = mutableListOf<Int>()
        // This map works as a set of already drawn values, giving a constant-time duplicate check.
        val cachedBalls = mutableMapOf<Int, Boolean>()
        // LOTO3 balls run from 0 to ballRange - 1, other games from 1 to ballRange
        val ballIndex = if (gameId == GameId.LOTO3) 0 else 1
        // Upper bound per game: LOTO3 with ballRange 10 draws from 0..9 (10 - 1), and another game
        // with ballRange 10 draws from 1..10 (10 - 0).
        val maxBallsValue = LotteryConfigs.getConfig(gameId).ballRange - (1 - ballIndex)
        val ballsSize = remoteBooster.toGameBooster().getBallsSize(gameId)
        // Keep drawing until the required number of distinct balls is collected
        while (selectedBalls.size < ballsSize) {
            val ball = (ballIndex..maxBallsValue).random()
            // A repeated value is discarded and drawn again. The loop only ends if ballsSize is no
            // larger than the number of values in the range.
            if (cachedBalls.containsKey(ball)) continue
            selectedBalls.add(ball)
            cachedBalls[ball] = true
        }
        // Balls keep the order they were drawn in and are not sorted.
        return selectedBalls.toMutableStateList()
    }

    fun randomBonusBall(gameId: GameId): Int {
        val bonusBallsCount = LotteryConfigs.getConfig(gameId).bonusBalls.size
        // The result is a 1-based pick only when more than one bonus ball is configured; for
        // example, three bonus balls give 1..3. With zero or one configured, INVALID_BALL is
        // returned.
        if (bonusBallsCount > 1) return (1..bonusBallsCount).random()
        return INVALID_BALL
    }

    private fun emptyBalls(gameId: GameId, booster: RemoteBooster): SnapshotStateList<Int> {
        val ballsSize = booster.toGameBooster().getBallsSize(gameId)
        // The list holds one INVALID_BALL per slot the booster requires, so the combination has
        // the right length but no chosen balls.
        return MutableList(ballsSize) {
            INVALID_BALL
        }.toMutableStateList()
    }

    private fun createCombination(
        gameId: GameId,
        booster: RemoteBooster,
        ballsStake: BallsStake,
        balls: SnapshotStateList<Int>,
        bonusBalls: Int
    ): UiCombination {
        // Only LOTO3 keeps the caller's stake; every other game gets UNKNOWN whatever was passed.
        val ballsStake = if (gameId == GameId.LOTO3) ballsStake else BallsStake.UNKNOWN
        // The bonus ball and stake are wrapped in mutable snapshot state, and balls is already a
        // snapshot list, so edits to the combination are observable by Compose.
        return UiCombination(
            gameId = gameId,
            balls = balls,
            bonusBall = mutableIntStateOf(bonusBalls),
            booster = booster.toUiBooster(),
            ballsStake = mutableStateOf(ballsStake)
        )
    }

    suspend fun addEmptyCombination(
        gameId: GameId,
        count: Int,
        booster: RemoteBooster,
        ballsStake: BallsStake
    ): ArrayList<UiCombination> = withContext(Dispatchers.Default) {
        val combinations = ArrayList<UiCombination>()
        val stake = ballsStake
        // emptyBalls is called on every iteration, so no two combinations share a ball list. A
        // count of zero or less returns an empty list.
        repeat(count) {
            combinations.add(
                createCombination(
                    gameId = gameId,
                    booster = booster,
                    ballsStake = stake,
                    balls = emptyBalls(gameId, booster),
                    bonusBalls = INVALID_BALL
                )
            )
        }
        combinations
    }

    suspend fun addRandomCombinations(
        gameId: GameId,
        count: Int,
        booster: RemoteBooster,
        ballsStake: BallsStake
    ): ArrayList<UiCombination> = withContext(Dispatchers.Default) {
        val combinations = ArrayList<UiCombination>()
        val stake = ballsStake
        // Each combination draws its balls independently, so two combinations in one batch can
        // come out identical.
        repeat(count) {
            combinations.add(
                createCombination(
                    gameId = gameId,
                    booster = booster,
                    ballsStake = stake,
                    balls = randomBalls(gameId, booster),
                    bonusBalls = randomBonusBall(gameId)
                )
            )
        }
        combinations
    }

    fun saveCombinations(gameId: GameId, combinations: List<UiCombination>) {
        // Storage is keyed by game, so a save for one game does not touch another game's
        // combinations.
        combinationsPreferences.setCombinations(gameId, combinations)
    }

    fun restoreCombinations(gameId: GameId): List<UiCombination> {
        return combinationsPreferences.getCombinations(gameId)
    }
}
