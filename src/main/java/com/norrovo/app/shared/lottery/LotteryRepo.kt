/*
 * Builds the lottery list: game data and game infos are fetched at the same time, per-game
 * settings and bonus-ball pools are written into LotteryConfigs, and the latest draw results are
 * attached to each game's last result. It then starts one countdown per game from that game's next
 * draw time. When any countdown finishes, it calls onTimerFinished, which runs the caller-supplied
 * onRefreshLotteries. That callback has to be assigned before a timer ends, or only a warning is
 * logged. getTime exposes each countdown as a StateFlow so callers can observe the remaining time.
 */
package com.norrovo.app.shared.lottery

import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.results.ResultsRepo
import com.norrovo.app.shared.results.ResultsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class LotteryRepo(private val gameInfoRepo: GameInfoRepo, private val resultsRepo: ResultsRepo) {

    /**
     * One timer per game, all sharing the same finish handler. getTime and the start loop both use
     * getValue, so a GameId outside these five keys throws NoSuchElementException.
     */
    private val timers = mapOf(
        GameId.KENO to LotteryTimer(onFinished = ::onTimerFinished),
        GameId.LOTO3 to LotteryTimer(onFinished = ::onTimerFinished),
        GameId.MAXIMA to LotteryTimer(onFinished = ::onTimerFinished),
        GameId.SUPERLOTO to LotteryTimer(onFinished = ::onTimerFinished),
        GameId.LOTO636 to LotteryTimer(onFinished = ::onTimerFinished)
    )

    /**
     * Reading this before it is assigned throws, which is why onTimerFinished checks isInitialized
     * first.
     */
    lateinit var onRefreshLotteries: () -> Unit

    private fun onTimerFinished() {
        // A finishing timer does nothing but log while no refresh callback has been set.
        if (::onRefreshLotteries.isInitialized) {
            onRefreshLotteries()
        } else {
            Timber.w("onRefresh is not set!")
        }
    }

    /**
     * Returns the live time flow of that game's timer, not a snapshot.
     */
    fun getTime(gameId: GameId): StateFlow<Long> {
        return timers.getValue(gameId).time
    }

    /**
     * Runs on the IO dispatcher. It returns either the first failed GameInfoResult or
     * LotteryResult.GetLotteries holding all five lotteries.
     */
    suspend fun getLotteries(): BaseResult = withContext(Dispatchers.IO) {

        // Both requests start in parallel inside the withContext scope. If one throws, the scope
        // cancels the other and the exception propagates out of getLotteries.
        val jobGames = async { gameInfoRepo.getGames() }
        val jobGameInfos = async { gameInfoRepo.getGameInfos() }

        val games = jobGames.await()
        val gameInfos = jobGameInfos.await()

        // If either result is not a success, the failed one is returned as is, and a games failure
        // wins when both fail. For example, games succeed but infos fail, so gameInfos is returned
        // and no config is written.
        if (games !is GameInfoResult.GetGames || gameInfos !is GameInfoResult.GetGameInfos) {
            return@withContext if (games !is GameInfoResult.GetGames) games else gameInfos
        }

        val superloto = games.games.superloto
        val keno = games.games.keno
        val maxima = games.games.maxima
        val loto636 = games.games.loto636
        val loto3 = games.games.loto3

        val superlotoInfo = gameInfos.gameInfos.superloto
        val kenoInfo = gameInfos.gameInfos.keno
        val maximaInfo = gameInfos.gameInfos.maxima
        val loto636Info = gameInfos.gameInfos.loto636
        val loto3Info = gameInfos.gameInfos.loto3

        // minBalls takes the first entry of boosters.ballCount, or falls back to 6 when that list
        // is empty. maxCombinationCount is fixed per game here: 6 for superloto, 2 for keno, 6 for
        // maxima, 1 for loto636 and 6 for loto3.
        LotteryConfigs.setConfig(
            gameId = superloto.id,
            data = LotteryConfig(
                imageUrl = superloto.getDisplayImage(),
                basePrice = superloto.basePrice,
                minBalls = superloto.boosters.ballCount.firstOrNull() ?: 6,
                ballRange = superloto.ballRange,
                bonusBallsSelect = superloto.combination.bonusBallsSelect,
                booster = superloto.combination.booster,
                boosters = superloto.boosters,
                drawNumber = superlotoInfo.nextNumber,
                drawTimestamp = superlotoInfo.next,
                maxCombinationCount = 6,
                jackpot = superlotoInfo.jackpot
            )
        )
        // The bonus pool is stored separately from the config, keyed by the same game id.
        LotteryConfigs.setBonusBalls(superloto.id, superloto.combination.bonusBallsPool)

        // Same shape as superloto, but minBalls falls back to 5 and at most 2 combinations are
        // allowed.
        LotteryConfigs.setConfig(
            gameId = keno.id,
            data = LotteryConfig(
                imageUrl = keno.getDisplayImage(),
                basePrice = keno.basePrice,
                minBalls = keno.boosters.ballCount.firstOrNull() ?: 5,
                ballRange = keno.ballRange,
                bonusBallsSelect = keno.combination.bonusBallsSelect,
                booster = keno.combination.booster,
                boosters = keno.boosters,
                drawNumber = kenoInfo.nextNumber,
                drawTimestamp = kenoInfo.next,
                maxCombinationCount = 2,
                jackpot = kenoInfo.jackpot
            ),
        )
        LotteryConfigs.setBonusBalls(keno.id, keno.combination.bonusBallsPool)

        LotteryConfigs.setConfig(
            gameId = maxima.id,
            data = LotteryConfig(
                imageUrl = maxima.getDisplayImage(),
                basePrice = maxima.basePrice,
                minBalls = maxima.boosters.ballCount.firstOrNull() ?: 5,
                ballRange = maxima.ballRange,
                bonusBallsSelect = maxima.combination.bonusBallsSelect,
                booster = maxima.combination.booster,
                boosters = maxima.boosters,
                drawNumber = maximaInfo.nextNumber,
                drawTimestamp = maximaInfo.next,
                maxCombinationCount = 6,
                jackpot = maximaInfo.jackpot
            )
        )
        LotteryConfigs.setBonusBalls(maxima.id, maxima.combination.bonusBallsPool)

        // loto636 is the only game capped at a single combination.
        LotteryConfigs.setConfig(
            gameId = loto636.id,
            data = LotteryConfig(
                imageUrl = loto636.getDisplayImage(),
                basePrice = loto636.basePrice,
                minBalls = loto636.boosters.ballCount.firstOrNull() ?: 6,
                ballRange = loto636.ballRange,
                bonusBallsSelect = loto636.combination.bonusBallsSelect,
                booster = loto636.combination.booster,
                boosters = loto636.boosters,
                drawNumber = loto636Info.nextNumber,
                drawTimestamp = loto636Info.next,
                maxCombinationCount = 1,
                jackpot = loto636Info.jackpot
            )
        )
        LotteryConfigs.setBonusBalls(loto636.id, loto636.combination.bonusBallsPool)

        // loto3 falls back to 3 balls when ballCount is empty.
        LotteryConfigs.setConfig(
            gameId = loto3.id,
            data = LotteryConfig(
                imageUrl = loto3.getDisplayImage(),
                basePrice = loto3.basePrice,
                minBalls = loto3.boosters.ballCount.firstOrNull() ?: 3,
                ballRange = loto3.ballRange,
                bonusBallsSelect = loto3.combination.bonusBallsSelect,
                booster = loto3.combination.booster,
                boosters = loto3.boosters,
                drawNumber = loto3Info.nextNumber,
                drawTimestamp = loto3Info.next,
                maxCombinationCount = 6,
                jackpot = loto3Info.jackpot
            )
        )
        LotteryConfigs.setBonusBalls(loto3.id, loto3.combination.bonusBallsPool)

        // Each info is validated before its gameResults and lastResult are read by the lookups
        // below.
        superlotoInfo.validateLastResult()
        kenoInfo.validateLastResult()
        maximaInfo.validateLastResult()
        loto636Info.validateLastResult()
        loto3Info.validateLastResult()

        // Uses the draw of the first gameResults entry. If that list is empty, the safe call gives
        // null and toString() passes the string "null". These five lookups run one after another,
        // not in parallel.
        val superlotoResults = resultsRepo.getResults(GameId.SUPERLOTO, superlotoInfo.gameResults.firstOrNull()?.draw.toString())
        val kenoResults = resultsRepo.getResults(GameId.KENO, kenoInfo.gameResults.firstOrNull()?.draw.toString())
        val maximaResults = resultsRepo.getResults(GameId.MAXIMA, maximaInfo.gameResults.firstOrNull()?.draw.toString())
        val loto636Results = resultsRepo.getResults(GameId.LOTO636, loto636Info.gameResults.firstOrNull()?.draw.toString())
        val loto3Results = resultsRepo.getResults(GameId.LOTO3, loto3Info.gameResults.firstOrNull()?.draw.toString())

        // The lototron and ballset are copied only when the lookup succeeds and returns at least
        // one result. A failed lookup is ignored and the lottery is still returned. If lastResult
        // is null, the safe calls skip both assignments.
        if (superlotoResults is ResultsResult.GetResults) {
            val result = superlotoResults.results.firstOrNull()
            if (result != null) {
                superlotoInfo.lastResult?.lototron = result.lototron
                superlotoInfo.lastResult?.ballset = result.ballset
            }
        }
        if (kenoResults is ResultsResult.GetResults) {
            val result = kenoResults.results.firstOrNull()
            if (result != null) {
                kenoInfo.lastResult?.lototron = result.lototron
                kenoInfo.lastResult?.ballset = result.ballset
            }
        }
        if (maximaResults is ResultsResult.GetResults) {
            val result = maximaResults.results.firstOrNull()
            if (result != null) {
                maximaInfo.lastResult?.lototron = result.lototron
                maximaInfo.lastResult?.ballset = result.ballset
            }
        }
        if (loto636Results is ResultsResult.GetResults) {
            val result = loto636Results.results.firstOrNull()
            if (result != null) {
                loto636Info.lastResult?.lototron = result.lototron
                loto636Info.lastResult?.ballset = result.ballset
            }
        }
        if (loto3Results is ResultsResult.GetResults) {
            val result = loto3Results.results.firstOrNull()
            if (result != null) {
                loto3Info.lastResult?.lototron = result.lototron
                loto3Info.lastResult?.ballset = result.ballset
            }
        }

        // Pairs each game with its (possibly enriched) info under its GameId.
        val result = mapOf(
            GameId.SUPERLOTO to Lottery(game = superloto, gameInfo = superlotoInfo),
            GameId.KENO to Lottery(game = keno, gameInfo = kenoInfo),
            GameId.MAXIMA to Lottery(game = maxima, gameInfo = maximaInfo),
            GameId.LOTO636 to Lottery(game = loto636, gameInfo = loto636Info),
            GameId.LOTO3 to Lottery(game = loto3, gameInfo = loto3Info)
        )

        // Every successful call starts each game's timer from its next draw time, so repeated
        // refreshes restart the countdowns with fresh values.
        result.forEach { (game, info) -> timers.getValue(game).start(info.gameInfo.next) }

        return@withContext LotteryResult.GetLotteries(result)
    }
}
