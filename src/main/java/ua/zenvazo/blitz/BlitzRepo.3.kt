package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzCardType
import com.norrovo.app.shared.blitz_games.BlitzCategory
import com.norrovo.app.shared.blitz_games.BlitzFavorite
import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.blitz_games.BlitzGamesRepo
import com.norrovo.app.shared.blitz_games.BlitzGamesResult
import com.norrovo.app.shared.blitz_games.isFavorite
import com.norrovo.app.shared.blitz_games.isIntuition
import com.norrovo.app.shared.blitz_games.validate
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.promo.tournaments.CurrentTournamentRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ua.zenvazo.blitz.ticket.BlitzTicket
import ua.zenvazo.blitz.ticket.InstantTicket

class BlitzRepo(
    private val service: BlitzService,
    private val blitzTicketsPager: Pager<BlitzTicket>,
    private val instantTicketsPager: Pager<InstantTicket>,
    private val currentTournamentRepo: CurrentTournamentRepo,
    private val blitzGamesRepo: BlitzGamesRepo
) {

    // Serialises ticket loading so pagers are not advanced concurrently
    private val mutex = Mutex()

    suspend fun getAllGames(): BaseResult = withContext(Dispatchers.IO) {
        val favoritesDeferred = async { service.getBlitzFavoriteGames() }
        val currentPsevdDeferred = async {
            service.getCurrentTournament().let {
                // A tournament that fails validation gives an empty pseudonym.
                if (currentTournamentRepo.validate(it)) it!!.psevd else ""
            }
        }
        val blitzTopDeferred = async { service.getBlitzTop() }
        // On an early return here, withContext still waits for the three requests started above to
        // finish. If any of them fails, the whole call fails.
        val gamesResult = blitzGamesRepo.getBlitzGames()
        if (gamesResult !is BlitzGamesResult.GetBlitzGames) return@withContext gamesResult
        val allGames = BlitzAllGames()
        val favorites = favoritesDeferred.await()
        val currentPsevd = currentPsevdDeferred.await()
        // apply changes each game in place and returns it, so blitzGames holds the same instances
        // as gamesResult.games.
        val blitzGames = gamesResult.games.map { game ->
            game.apply {
                this.favorite = isFavorite(game.id, favorites)
                this.tournamentPsevd = currentPsevd
            }
        }
        allGames.scratchGames = blitzGames.filter { it.cardType == BlitzCardType.SCRATCH }
        allGames.loto7777Games = blitzGames.filter { it.cardType == BlitzCardType.LOTO7777 }
        allGames.quickGames = blitzGames.filter { it.cardType == BlitzCardType.BLITZ }
        allGames.instantGames = blitzGames.filter { it.cardType == BlitzCardType.INSTANT }
        allGames.crashGames = blitzGames.filter { it.cardType == BlitzCardType.CRASH }
        // Intuition games are a subset of the instant games and also appear in instantGames.
        allGames.intuitionGames = allGames.instantGames.filter { it.filters.isIntuition() }
        val top = blitzTopDeferred.await()
        // Ranks are 1-based and taken from the position in the id list. Ids with no matching game
        // are skipped, so ranks can have gaps. For example, ids 12, 7, 30 with game 7 missing give
        // game 12 top = 1 and game 30 top = 3.
        top.betCountIds.map { it.toLong() }.forEachIndexed { index, gameId ->
            blitzGames.firstOrNull { it.id == gameId }?.apply {
                this.top = index + 1
                allGames.top10InstantGames.add(this)
            }
        }
        // These are the same objects as in the bet-count list. A game ranked in both ends with its
        // win-sum rank, including the copy shown in top10InstantGames.
        top.winSumIds.map { it.toLong() }.forEachIndexed { index, gameId ->
            blitzGames.firstOrNull { it.id == gameId }?.apply {
                this.top = index + 1
                allGames.top10WinGames.add(this)
            }
        }
        BlitzResult.GetAllGames(allGames)
    }

    suspend fun getGames(blitzGameTypes: List<BlitzGameType>, withFavorites: Boolean = true): BaseResult =
        withContext(Dispatchers.IO) {
            val gamesListResult = blitzGamesRepo.getBlitzGames()
            if (gamesListResult !is BlitzGamesResult.GetBlitzGames) return@withContext gamesListResult
            val favorites = if (withFavorites) service.getBlitzFavoriteGames() else emptyList()
            val blitzTopResult = getBlitzTop(blitzGameTypes)
            val currentPsevd = service.getCurrentTournament().let {
                if (currentTournamentRepo.validate(it)) it!!.psevd else ""
            }
            // Favorites and the tournament are loaded one after another before this check, so a
            // failed top result throws that work away.
            if (blitzTopResult !is BlitzResult.GetBlitzTops) return@withContext blitzTopResult
            val blitzTops = blitzTopResult.blitzTops
            val gamesResult = HashMap<BlitzGameType, List<BlitzGame>>()
            blitzGameTypes.forEach { type ->
                gamesResult[type] = handleGetGames(
                    type,
                    gamesListResult.games,
                    favorites,
                    blitzTops[type] ?: BlitzTop(),
                    currentPsevd
                )
            }
            BlitzResult.GetGames(gamesResult)
        }

    suspend fun getGames(blitzGameType: BlitzGameType, withFavorites: Boolean = true): BaseResult =
        withContext(Dispatchers.IO) {
            val favoritesDeferred = async {
                if (withFavorites) service.getBlitzFavoriteGames() else emptyList()
            }
            val blitzTopDeferred = async {
                when (blitzGameType) {
                    // The ranking is fetched only when it will be used, and it covers the names of
                    // every game type.
                    BlitzGameType.TOP, BlitzGameType.TOP_WIN -> {
                        service.getBlitzTop(BlitzGameType.all().map { it.toName() })
                    }
                    else -> BlitzTop()
                }
            }
            val currentPsevdDeferred = async {
                service.getCurrentTournament().let {
                    if (currentTournamentRepo.validate(it)) it!!.psevd else ""
                }
            }
            val gamesLoadDeferred = async {
                when (blitzGameType) {
                    BlitzGameType.LOTO7777 -> service.getDrawGames()
                    BlitzGameType.BLITZ -> service.getBlitzGames()
                    BlitzGameType.INSTANT -> service.getInstantGames()
                    BlitzGameType.CRASH -> service.getCrashGames()
                    else -> service.getBlitzGames()
                }
            }
            val games = gamesLoadDeferred.await()
            val favorites = favoritesDeferred.await()
            val blitzTop = blitzTopDeferred.await()
            val currentPsevd = currentPsevdDeferred.await()
            BlitzResult.GetGames(
                handleGetGames(
                    blitzGameType,
                    games,
                    favorites,
                    blitzTop,
                    currentPsevd
                )
            )
        }

    private fun handleGetGames(
        blitzGameType: BlitzGameType,
        games: List<BlitzGame>,
        favorites: List<BlitzFavorite>,
        blitzTop: BlitzTop,
        currentPsevd: String
    ): List<BlitzGame> {
        val blitzGames = games.validate(favorites, currentPsevd)
        return when (blitzGameType) {
            BlitzGameType.INTUITION -> blitzGames.filter { it.filters.isIntuition() }
            // The result follows the ranking order, not the game list. Ranked ids that are missing
            // from the games are dropped, but they still use up a rank.
            BlitzGameType.TOP -> blitzTop.betCountIds.map { it.toLong() }.mapIndexedNotNull { index, gameId ->
                blitzGames.find { it.id == gameId }?.apply { top = index + 1 }
            }
            BlitzGameType.TOP_WIN -> blitzTop.winSumIds.map { it.toLong() }.mapIndexedNotNull { index, gameId ->
                blitzGames.find { it.id == gameId }?.apply { top = index + 1 }
            }
            else -> blitzGames
        }
    }

    suspend fun applyFilters(searchName: String, category: BlitzCategory, games: MutableList<BlitzGame>): BaseResult =
        withContext(Dispatchers.Default) {
            applyFiltersJob(games, searchName, category)
        }

    /**
     * The lock is held for the whole request. Instant and blitz ticket loads share this one mutex,
     * so they also wait for each other.
     */
    suspend fun getInstantTickets(loadNext: Boolean, dateFrom: Long, dateTo: Long): BaseResult = mutex.withLock {
        withContext(Dispatchers.Default) {
            instantTicketsRequest(loadNext, dateFrom, dateTo)
        }
    }

    suspend fun getBlitzTickets(loadNext: Boolean, dateFrom: Long, dateTo: Long): BaseResult = mutex.withLock {
        withContext(Dispatchers.Default) {
            blitzTicketsRequest(loadNext, dateFrom, dateTo)
        }
    }

    suspend fun findGame(blitzGameType: BlitzGameType, gameId: Long): BaseResult = withContext(Dispatchers.IO) {
        // Favorites are skipped here. FindGame carries null when no game has this id.
        getGames(blitzGameType, false).let {
            if (it !is BlitzResult.GetGames) return@let it
            return@let BlitzResult.FindGame(it.games.find { it.id == gameId })
        }
    }

    /**
     * A call like getGames(type) with no second argument resolves to this overload. Kotlin prefers
     * the candidate that needs no default values, so the favorites-aware getGames(type,
     * withFavorites) is not used.
     */
    suspend fun getGames(blitzGameType: BlitzGameType): BaseResult = withContext(Dispatchers.IO) {
        getGamesRequest(blitzGameType)
    }

    private suspend fun getBlitzTop(blitzGameTypes: List<BlitzGameType>): BaseResult =
        withContext(Dispatchers.IO) {
            getBlitzTopRequest(blitzGameTypes)
        }

    suspend fun getFavoriteGames(): BaseResult = withContext(Dispatchers.IO) {
        getFavoriteGamesRequest()
    }

    suspend fun addFavoriteGame(gameId: Long): BaseResult = withContext(Dispatchers.IO) {
        addFavoriteGameRequest(gameId)
    }

    suspend fun removeFavoriteGame(gameId: Long): BaseResult = withContext(Dispatchers.IO) {
        removeFavoriteGameRequest(gameId)
    }

}
