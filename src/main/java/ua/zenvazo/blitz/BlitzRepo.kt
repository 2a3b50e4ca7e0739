/*
 * Loads blitz games, favorites, rankings and ticket history for the app and returns each outcome
 * as a BaseResult subtype. getAllGames and the two-argument getGames start several requests
 * concurrently on Dispatchers.IO, then put the favorite flag, tournament value and ranking
 * positions onto the loaded games. The three private request methods share one parsing flow:
 * connection failures, error payloads inside a successful response, typed success bodies and HTTP
 * error bodies all map to BaseResult.Error or a BlitzResult. Ticket loading is serialised by one
 * mutex, and the top-level extensions return copies of game lists with one favorite flag changed.
 */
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
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonSyntaxException
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.blitz_games.toRemoteString
import com.norrovo.app.shared.modules.provideGson
import timber.log.Timber
import retrofit2.Response
import ua.zenvazo.blitz.ticket.BlitzTicket
import ua.zenvazo.blitz.ticket.InstantTicket

/**
 * Dependencies are internal rather than private because the top-level helpers (blitzTopJob,
 * loadInstantTickets, getBlitzTicketsBody and others) receive this repo as an argument and read
 * its fields directly.
 */
class BlitzRepo(
    internal val service: BlitzService,
    internal val blitzTicketsPager: Pager<BlitzTicket>,
    internal val instantTicketsPager: Pager<InstantTicket>,
    internal val currentTournamentRepo: CurrentTournamentRepo,
    private val blitzGamesRepo: BlitzGamesRepo
) {

    // Serialises ticket loading so pagers are not advanced concurrently
    private val mutex = Mutex()

    /**
     * The three async children start before getBlitzGames is called, so their requests overlap
     * with the games load instead of following it.
     */
    suspend fun getAllGames(): BaseResult = withContext(Dispatchers.IO) {
        val favoritesDeferred = async { getFavoritesJob(true) }
        val currentPsevdDeferred = async { getCurrentPsevdJob() }
        val blitzTopDeferred = async { blitzTopJob(this@BlitzRepo) }
        // On an early return here, withContext still waits for the three requests started above to
        // finish. A failed one gives its empty default.
        val gamesResult = blitzGamesRepo.getBlitzGames()
        // When the games load fails, its result is returned unchanged; the awaited values are
        // discarded.
        if (gamesResult !is BlitzGamesResult.GetBlitzGames) return@withContext gamesResult
        val allGames = BlitzAllGames()
        val favorites = favoritesDeferred.await()
        val currentPsevd = currentPsevdDeferred.await()
        // apply mutates each BlitzGame in place and returns it, so blitzGames holds the same
        // objects as gamesResult.games, and every category list below shares those instances.
        val blitzGames = gamesResult.games.map { game ->
            game.apply {
                this.favorite = isFavorite(game.id, favorites)
                this.tournamentPsevd = currentPsevd
            }
        }
        // A game whose cardType matches none of the five checks ends up in no category list.
        allGames.scratchGames = blitzGames.filter { it.cardType == BlitzCardType.SCRATCH }.toMutableList()
        allGames.loto7777Games = blitzGames.filter { it.cardType == BlitzCardType.LOTO7777 }.toMutableList()
        allGames.quickGames = blitzGames.filter { it.cardType == BlitzCardType.BLITZ }.toMutableList()
        allGames.instantGames = blitzGames.filter { it.cardType == BlitzCardType.INSTANT }.toMutableList()
        allGames.crashGames = blitzGames.filter { it.cardType == BlitzCardType.CRASH }.toMutableList()
        // intuitionGames is a subset of instantGames built from the same objects, so a change to a
        // game in one list shows in the other.
        allGames.intuitionGames = allGames.instantGames.filter { isIntuition(it.filters) }.toMutableList()
        val top = blitzTopDeferred.await()
        // The rank is the 1-based position in betCountIds, and an id with no loaded game is
        // skipped but still uses up its position: for ids 12, 5, 30 with game 12 missing, game 5
        // gets top 2 and game 30 gets top 3.
        top.betCountIds.map { it.toLong() }.forEachIndexed { index, gameId ->
            blitzGames.firstOrNull { it.id == gameId }?.apply {
                this.top = index + 1
                allGames.top10InstantGames.add(this)
            }
        }
        // Because top is one field on shared objects, a game that appears in both rankings keeps
        // the win-sum rank, and that value shows in both top lists.
        top.winSumIds.map { it.toLong() }.forEachIndexed { index, gameId ->
            blitzGames.firstOrNull { it.id == gameId }?.apply {
                this.top = index + 1
                allGames.top10WinGames.add(this)
            }
        }
        BlitzResult.GetAllGames(allGames)
    }

    /**
     * Merging for several types is done by getGamesResult, which receives this repo.
     */
    suspend fun getGames(blitzGameTypes: List<BlitzGameType>, withFavorites: Boolean = true): BaseResult =
        withContext(Dispatchers.IO) {
            getGamesResult(blitzGameTypes, withFavorites, this@BlitzRepo)
        }

    /**
     * All four requests run at once, so the total wait is roughly that of the slowest; the order
     * of the awaits below does not change that.
     */
    suspend fun getGames(blitzGameType: BlitzGameType, withFavorites: Boolean = true): BaseResult =
        withContext(Dispatchers.IO) {
            val favoritesDeferred = async { getFavoritesJob(withFavorites) }
            // The ranking is fetched only when it will be used (TOP, TOP_WIN).
            val blitzTopDeferred = async { gameTypeBlitzTopJob(blitzGameType, this@BlitzRepo) }
            val currentPsevdDeferred = async { getCurrentPsevdJob() }
            val gamesLoadDeferred = async { getGamesJob(blitzGameType) }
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

    /**
     * The ranking lists are used only for TOP and TOP_WIN; every other type gets the validated
     * list unchanged.
     */
    internal fun handleGetGames(
        blitzGameType: BlitzGameType,
        games: List<BlitzGame>,
        favorites: List<BlitzFavorite>,
        blitzTop: BlitzTop,
        currentPsevd: String
    ): List<BlitzGame> {
        val blitzGames = games.validate(favorites, currentPsevd)
        return when (blitzGameType) {
            BlitzGameType.INTUITION -> blitzGames.filter { isIntuition(it.filters) }
            // The result follows ranking order, not the order of games, and mapIndexedNotNull
            // counts positions over the id list: for ids 7, 9, 4 with 9 absent, game 7 gets top 1
            // and game 4 gets top 3.
            BlitzGameType.TOP -> blitzTop.betCountIds.map { it.toLong() }.mapIndexedNotNull { index, gameId ->
                blitzGames.find { it.id == gameId }?.apply { top = index + 1 }
            }
            BlitzGameType.TOP_WIN -> blitzTop.winSumIds.map { it.toLong() }.mapIndexedNotNull { index, gameId ->
                blitzGames.find { it.id == gameId }?.apply { top = index + 1 }
            }
            else -> blitzGames
        }
    }

    /**
     * The work runs on Dispatchers.Default and not on IO.
     */
    suspend fun applyFilters(searchName: String, category: BlitzCategory, games: List<BlitzGame>): BaseResult =
        withContext(Dispatchers.Default) {
            applyFiltersJob(games, searchName, category)
        }

    /**
     * The lock is taken before switching dispatcher, and both ticket methods share this one mutex,
     * so an instant-ticket load and a blitz-ticket load never overlap and a second call suspends
     * until the first finishes. The mutex is not reentrant, so calling either method from inside
     * the other's body would suspend forever.
     */
    suspend fun getInstantTickets(loadNext: Boolean, dateFrom: Long, dateTo: Long): BaseResult = mutex.withLock {
        withContext(Dispatchers.Default) {
            loadInstantTickets(this@BlitzRepo, loadNext, dateFrom, dateTo)
        }
    }

    suspend fun getBlitzTickets(loadNext: Boolean, dateFrom: Long, dateTo: Long): BaseResult = mutex.withLock {
        withContext(Dispatchers.Default) {
            getBlitzTicketsBody(this@BlitzRepo, loadNext, dateFrom, dateTo)
        }
    }

    /**
     * Passing false explicitly selects the merging overload; a call with only the type would
     * resolve to the raw request overload. A missing id gives FindGame(null), and any result other
     * than GetGames is passed through unchanged.
     */
    suspend fun findGame(blitzGameType: BlitzGameType, gameId: Long): BaseResult = withContext(Dispatchers.IO) {
        getGames(blitzGameType, false).let {
            if (it !is BlitzResult.GetGames) return@let it
            return@let BlitzResult.FindGame(it.games.find { it.id == gameId })
        }
    }

    /**
     * A call with only a type resolves here rather than to the overload with a defaulted
     * withFavorites, because Kotlin prefers the candidate that needs no default values. It returns
     * the raw list, without validation or favorites.
     */
    suspend fun getGames(blitzGameType: BlitzGameType): BaseResult = withContext(Dispatchers.IO) {
        getGamesRequest(blitzGameType)
    }

    internal suspend fun getBlitzTop(blitzGameTypes: List<BlitzGameType>): BaseResult =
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
        // The value returned by RemoveFavoriteGameRequest for this repo and id is invoked
        // immediately, and that call produces the result.
        RemoveFavoriteGameRequest(this@BlitzRepo, gameId)()
    }

    /**
     * Only the two connection exceptions are caught and mapped to errors; any other exception from
     * the service propagates to the caller.
     */
    private suspend fun getBlitzTopRequest(blitzGameTypes: List<BlitzGameType>): BaseResult {
        val response: Response<*>
        try {
            val blitzGameTypesStr = blitzGameTypes.toRemoteString()
            // All requested types are sent together as one string built by toRemoteString.
            response = service.getBlitzTop(blitzGameTypesStr)
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.UNKNOWN)
        }

        // On success the body is first parsed as ErrorResponse. Gson returns null for a null body,
        // which becomes an ErrorResponse with status UNKNOWN, and malformed JSON becomes a default
        // ErrorResponse.
        val gson = provideGson()
        return if (response.isSuccessful) {
            // A successful response may still carry an error payload
            val successJson = response.body() as String?
            val errorResponse = try {
                gson.fromJson(successJson, ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (ignored: JsonSyntaxException) {
                ErrorResponse()
            }

            if (errorResponse.isError) {
                Timber.d("onError: $errorResponse")
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            } else {
                // The same body string is parsed a second time, now as the expected type; if this
                // parse fails, the function returns from inside the catch block.
                val responseObj = try {
                    gson.fromJson<BlitzTop>(
                        response.body() as String?,
                        object : TypeToken<BlitzTop>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body() as String?}")
                    val fallback = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return BaseResult.Error(fallback.toErrorType(), fallback.remoteMessage)
                }
                Timber.d("onSuccess: $responseObj")
                return BlitzResult.GetBlitzTop(responseObj as BlitzTop)
            }
        } else {
            // string() reads and consumes the error body, so it is read once and kept for parsing
            // and logging.
            val errorBody = response.errorBody()?.string()
            // An empty or unparseable error body falls back to a status derived from the HTTP
            // code; for example, a 503 with an empty body yields ErrorResponse(status =
            // 503.toHttpStatus()).
            val errorObj: ErrorResponse = try {
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (ignored: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $errorObj")
            // This only logs; the result is still BaseResult.Error even when the body did not mark
            // itself as an error.
            if (!errorObj.isError) {
                Timber.e("Unknown HTTP error body: $errorBody")
            }
            BaseResult.Error(errorObj.toErrorType(), errorObj.remoteMessage)
        }
    }

    /**
     * Same flow as getBlitzTopRequest. The success body is parsed as a list of BlitzFavorite.
     */
    private suspend fun getFavoriteGamesRequest(): BaseResult {
        val response: Response<*>
        try {
            // Unlike the other two requests this one takes no parameters, so no remote type string
            // is built.
            response = service.getFavoriteGames()
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.UNKNOWN)
        }
        val gson = provideGson()
        return if (response.isSuccessful) {
            val successJson = response.body() as String?
            val errorResponse = try {
                gson.fromJson(successJson, ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (ignored: JsonSyntaxException) {
                ErrorResponse()
            }

            if (errorResponse.isError) {
                Timber.d("onError: $errorResponse")
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            } else {
                val responseObj = try {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds BlitzFavorite elements rather than generic maps.
                    gson.fromJson<List<BlitzFavorite>>(
                        response.body() as String?,
                        object : TypeToken<List<BlitzFavorite>>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body() as String?}")
                    val fallback = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return BaseResult.Error(fallback.toErrorType(), fallback.remoteMessage)
                }
                Timber.d("onSuccess: $responseObj")
                // The list is returned as parsed; getFavoritesJob and the merging code are what
                // apply it to games.
                return BlitzResult.GetFavorites(responseObj as List<BlitzFavorite>)
            }
        } else {
            val errorBody = response.errorBody()?.string()
            val errorObj: ErrorResponse = try {
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (ignored: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $errorObj")
            if (!errorObj.isError) {
                Timber.e("Unknown HTTP error body: $errorBody")
            }
            BaseResult.Error(errorObj.toErrorType(), errorObj.remoteMessage)
        }
    }

    /**
     * Takes a single type, unlike getBlitzTopRequest. The success body is parsed as a list of BlitzGame.
     */
    private suspend fun getGamesRequest(blitzGameType: BlitzGameType): BaseResult {
        val response: Response<*>
        try {
            val blitzGameTypesStr = blitzGameType.toRemoteString()
            response = service.getBlitzGames(blitzGameTypesStr)
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.UNKNOWN)
        }
        val gson = provideGson()
        return if (response.isSuccessful) {
            val successJson = response.body() as String?
            val errorResponse = try {
                gson.fromJson(successJson, ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (ignored: JsonSyntaxException) {
                ErrorResponse()
            }

            if (errorResponse.isError) {
                Timber.d("onError: $errorResponse")
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            } else {
                val responseObj = try {
                    gson.fromJson<List<BlitzGame>>(
                        response.body() as String?,
                        object : TypeToken<List<BlitzGame>>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body() as String?}")
                    val fallback = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return BaseResult.Error(fallback.toErrorType(), fallback.remoteMessage)
                }
                Timber.d("onSuccess: $responseObj")
                // The parsed games are returned raw: no validate call, favorites, tournament value
                // or ranks are applied here.
                return BlitzResult.GetGames(responseObj as List<BlitzGame>)
            }
        } else {
            val errorBody = response.errorBody()?.string()
            val errorObj: ErrorResponse = try {
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (ignored: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $errorObj")
            if (!errorObj.isError) {
                Timber.e("Unknown HTTP error body: $errorBody")
            }
            BaseResult.Error(errorObj.toErrorType(), errorObj.remoteMessage)
        }
    }
}

/**
 * Returns a copy in which the first game with a matching id is copied with the new flag (the same games if no id
 * matches), so that a StateFlow takes the result as a new value.
 */
fun List<BlitzGame>.updateFavoriteGame(gameId: Long, favorite: Boolean): MutableList<BlitzGame> {
    val games = toMutableList()
    // The loop walks the receiver while writing into the copy. Because of the break, only the
    // first match changes: with two games both having id 8, only the earlier one gets the new
    // flag. Unmatched elements stay the same instances.
    for (i in 0 until size) {
        if (get(i).id == gameId) {
            games[i] = get(i).copy(favorite = favorite)
            break
        }
    }
    return games
}

/** A copy with only the list of [gameType] copied (see above); this itself is left untouched. */
fun BlitzAllGames.updateFavoriteGame(gameType: BlitzGameType, gameId: Long, favorite: Boolean) =
    when (gameType) {
        // Only the list for the given type is copied, so the same game in intuitionGames or a top
        // list keeps its old flag there until that type is updated as well.
        BlitzGameType.SCRATCH -> copy(scratchGames = scratchGames.updateFavoriteGame(gameId, favorite))
        BlitzGameType.LOTO_7777 -> copy(loto7777Games = loto7777Games.updateFavoriteGame(gameId, favorite))
        BlitzGameType.INSTANT -> copy(instantGames = instantGames.updateFavoriteGame(gameId, favorite))
        BlitzGameType.BLITZ -> copy(quickGames = quickGames.updateFavoriteGame(gameId, favorite))
        // The updated list is copied once more into an ArrayList before it is stored in the copy.
        BlitzGameType.TOP -> copy(top10InstantGames = ArrayList(top10InstantGames.updateFavoriteGame(gameId, favorite)))
        BlitzGameType.TOP_WIN -> copy(top10WinGames = ArrayList(top10WinGames.updateFavoriteGame(gameId, favorite)))
        BlitzGameType.CRASH -> copy(crashGames = crashGames.updateFavoriteGame(gameId, favorite))
        // An INTUITION update leaves instantGames untouched even though both lists held the same
        // objects, and any unlisted type returns this same instance without copying.
        BlitzGameType.INTUITION -> copy(intuitionGames = intuitionGames.updateFavoriteGame(gameId, favorite))
        else -> this
    }
