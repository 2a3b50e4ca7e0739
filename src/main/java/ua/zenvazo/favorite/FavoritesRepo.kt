/*
 * Wraps the favorites web service for lottery number combinations: it loads favorites page by
 * page, adds and removes them, and keeps a local map from each combination to its server id. Every
 * network method switches to the IO dispatcher and follows the same response flow. A successful
 * body is first checked as an error envelope, then parsed into the expected type, and a failed
 * response has its error body turned into an error result. addFavorite calls syncFavorites
 * afterwards so that the new id lands in the map, and removeFavorite reads that map to find which
 * id to delete. Only getFavorites holds the mutex, so paging state in the shared pager is read and
 * advanced by one caller at a time.
 */
package ua.zenvazo.favorite

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.modules.provideGson
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

class FavoritesRepo(
    private val favoriteService: FavoriteService,
    private val pager: Pager<RemoteFavorite>
) {
    /**
     * Guards the pager inside getFavorites only; the other methods run without it and may overlap
     * each other.
     */
    private val mutex = Mutex()

    /**
     * Maps a combination key to its favorite id. syncFavorites builds each key from the sorted
     * balls joined with no separator, so balls [12, 3, 7] become "3712". The map is concurrent
     * because the IO-dispatched methods can write it from different threads.
     */
    private var favoriteIds = ConcurrentHashMap<String, Long>()

    /**
     * Joins the combination in the given order with no sorting, so it finds an entry only when
     * that order joins to the same string syncFavorites stored. An unknown combination yields 0L.
     */
    fun getFavoriteId(combination: List<Int>):Long = favoriteIds.getOrDefault(combination.joinToString(""), 0L)

    /**
     * Returns one page of favorites, or an error result. loadNext tells the pager whether to
     * continue from its current position, and every pager call in this method receives it.
     */
    suspend fun getFavorites(loadNext: Boolean, gameId: GameId): BaseResult {
        mutex.withLock {
            // If given page is last - return the already loaded items
            if (pager.isLastPage(loadNext))
                return FavoriteResult
                    .GetFavorites(RemoteList<RemoteFavorite>(pager.items.size).apply { addAll(pager.items) })
            return withContext(Dispatchers.IO) {
                // Only the two connection exceptions are turned into error results; any other
                // exception thrown by the service call reaches the caller.
                val response = try {
                    favoriteService.getFavorites(
                        GetFavoritesQueryMap().apply {
                            this.gameId = gameId
                            // The page number and page size both come from the pager, so the
                            // request follows its position for this loadNext value.
                            page = pager.getNextPage(loadNext)
                            perPage = pager.getPageSize(loadNext)
                        }
                    )
                } catch (e: NoInternetConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
                } catch (e: NoServerConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(ErrorType.UNKNOWN)
                }
                // The same Gson instance first reads the body as an error envelope and then as the
                // real response.
                val gson = provideGson()
                if (response.isSuccessful) {
                    // A successful HTTP status can still carry an error payload. A body that is
                    // not valid JSON for ErrorResponse becomes a default ErrorResponse, and a null
                    // result becomes status UNKNOWN. That second case, for example, turns an empty
                    // body into an error.
                    val errorResponse = try {
                        gson.fromJson(response.body(), ErrorResponse::class.java)
                    } catch (syntaxException: JsonSyntaxException) {
                        ErrorResponse()
                    } ?: ErrorResponse(status = HttpStatus.UNKNOWN)

                    if (errorResponse.isError) {
                        Timber.d("onError: $errorResponse")
                        return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                    } else {
                        val resultObj: GetFavoritesResponse
                        if (GetFavoritesResponse::class.java == String::class.java) {
                            Timber.d("onSuccess: ${response.body()}")
                            resultObj = response.body() as GetFavoritesResponse
                        } else {
                            try {
                                // A body that cannot be parsed produces an UNKNOWN error result
                                // and does not advance the pager.
                                resultObj = gson.fromJson(response.body(), object : TypeToken<GetFavoritesResponse>() {}.type)
                            } catch (syntaxException: JsonSyntaxException) {
                                Timber.e(syntaxException, "Failed to parse success response: ${response.body()}")
                                val parseErrorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                                return@withContext BaseResult.Error(
                                    parseErrorResponse.toErrorType(),
                                    parseErrorResponse.remoteMessage
                                )
                            }
                            Timber.d("onSuccess: $resultObj")
                        }
                        // A null favorites list counts as an empty page, and validate() is called
                        // on each item before the page is handed to the pager.
                        val pageItems = (resultObj.favorites ?: listOf()).map { it.validate(); it }
                        return@withContext FavoriteResult
                            .GetFavorites(
                                RemoteList<RemoteFavorite>(resultObj.count ?: 0).apply {
                                    addAll(pager.nextPage(loadNext, pageItems))
                                }
                            )
                    }
                } else {
                    // For a non-2xx status, the error body is parsed if possible. When it is null
                    // or not valid JSON, an ErrorResponse is built from the HTTP code instead, so,
                    // for example, a bare 500 still maps to a status.
                    val errorString = response.errorBody()?.string()
                    val errorResponse = try {
                        gson.fromJson(errorString, ErrorResponse::class.java)
                            ?: ErrorResponse(status = response.code().toHttpStatus())
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse(status = response.code().toHttpStatus())
                    }
                    Timber.e("onError: $errorResponse")
                    // An error body that parses but does not flag itself as an error is logged
                    // raw. An error result is still returned below.
                    if (!errorResponse.isError)
                        Timber.e("Unknown HTTP error body: $errorString")
                    return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                }
            }
        }
    }

    /**
     * If the combination is not in the map, id 0 is sent to the server. The map entry is removed
     * only when the server call succeeds, and the key is built from the combination in its given
     * order.
     */
    suspend fun removeFavorite(combination: List<Int>): BaseResult {
        val id = getFavoriteId(combination)
        return removeFavorites(listOf(id)).also {
            if (it is FavoriteResult.RemoveFavorites) {
                favoriteIds.remove(combination.joinToString(""))
            }
        }
    }

    /**
     * Fetches the favorites for the game without paging and records each one's id in favoriteIds.
     * It does not touch the pager or take the mutex.
     */
    suspend fun syncFavorites(gameId: GameId): BaseResult {
        return withContext(Dispatchers.IO) {
            val response = try {
                // Uses the service overload that takes the game's json value rather than a paging
                // query map.
                favoriteService.getFavorites(gameId.json)
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            // The error handling here follows getFavorites: an error envelope inside a 2xx body,
            // an unparseable body and a non-2xx status each become an error result.
            if (response.isSuccessful) {
                val errorResponse = try {
                    gson.fromJson(response.body(), ErrorResponse::class.java)
                } catch (syntaxException: JsonSyntaxException) {
                    ErrorResponse()
                } ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    val resultObj: GetFavoritesResponse
                    if (GetFavoritesResponse::class.java == String::class.java) {
                        Timber.d("onSuccess: ${response.body()}")
                        resultObj = response.body() as GetFavoritesResponse
                    } else {
                        try {
                            resultObj = gson.fromJson(response.body(), object : TypeToken<GetFavoritesResponse>() {}.type)
                        } catch (syntaxException: JsonSyntaxException) {
                            Timber.e(syntaxException, "Failed to parse success response: ${response.body()}")
                            val parseErrorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                            return@withContext BaseResult.Error(
                                parseErrorResponse.toErrorType(),
                                parseErrorResponse.remoteMessage
                            )
                        }
                        Timber.d("onSuccess: $resultObj")
                    }
                    // Adds or overwrites entries but never clears the map, so ids stay in it even
                    // when a favorite is no longer in the server list. Sorting the balls makes the
                    // key independent of the order the server returns them in.
                    resultObj.favorites?.forEach {
                        val id = it.balls.sorted().joinToString("")
                        favoriteIds[id] = it.id
                    }
                    // Signals success only; the fetched list itself is not returned to the caller.
                    return@withContext FavoriteResult.SyncFavorites
                }
            } else {
                val errorString = response.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorString, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError)
                    Timber.e("Unknown HTTP error body: $errorString")
                return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }
    }

    /**
     * Adds a combination as a favorite, then syncs to learn its server id. bonusBall is sent only
     * for LOTO636 and ignored for every other game.
     */
    suspend fun addFavorite(gameId: GameId, combination: List<Int>, bonusBall: Int): BaseResult {
        return withContext(Dispatchers.IO) {
            val response = try {
                // LOTO636 uses a separate endpoint whose request carries the bonus ball.
                if (gameId == GameId.LOTO636)
                    favoriteService.addFavoriteLoto636(
                        AddFavoriteRequestLoto636(gameId, combination, bonusBall)
                    )
                else
                    favoriteService.addFavorite(
                        AddFavoriteRequest(gameId, combination)
                    )
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            // The success body is treated as plain text. An error envelope inside it still takes
            // priority, following the same rules as getFavorites.
            if (response.isSuccessful) {
                val errorResponse = try {
                    gson.fromJson(response.body(), ErrorResponse::class.java)
                }  catch (syntaxException: JsonSyntaxException) {
                    ErrorResponse()
                } ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    val resultObj: String
                    if (String::class.java == String::class.java) {
                        Timber.d("onSuccess: ${response.body()}")
                        // The body is not parsed into an object; it is only logged here.
                        resultObj = response.body() as String
                    } else {
                        try {
                            resultObj = gson.fromJson(response.body(), object : TypeToken<String>() {}.type)
                        } catch (syntaxException: JsonSyntaxException) {
                            Timber.e(syntaxException, "Failed to parse success response: ${response.body()}")
                            val parseErrorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                            return@withContext BaseResult.Error(
                                parseErrorResponse.toErrorType(),
                                parseErrorResponse.remoteMessage
                            )
                        }
                        Timber.d("onSuccess: $resultObj")
                    }
                    // Sync favorites to get new id
                    val syncResult = syncFavorites(gameId)
                    if (syncResult is FavoriteResult.SyncFavorites)
                        return@withContext FavoriteResult.AddFavorite
                    else
                        return@withContext syncResult
                }
            } else {
                val errorString = response.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorString, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError)
                    Timber.e("Unknown HTTP error body: $errorString")
                return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }
    }

    /**
     * Deletes favorites by server id in a single request. The parameter shadows the map field, so
     * this method never changes the cache; removeFavorite updates the map after it returns.
     */
    suspend fun removeFavorites(favoriteIds: List<Long>): BaseResult {
        return withContext(Dispatchers.IO) {
            val response = try {
                favoriteService.removeFavorites(favoriteIds)
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            // Applies the same envelope check as addFavorite: a 2xx body that parses to an error
            // flag still yields an error result.
            if (response.isSuccessful) {
                val errorResponse = try {
                    gson.fromJson(response.body(), ErrorResponse::class.java)
                }  catch (syntaxException: JsonSyntaxException) {
                    ErrorResponse()
                } ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    val resultObj: String
                    if (String::class.java == String::class.java) {
                        Timber.d("onSuccess: ${response.body()}")
                        resultObj = response.body() as String
                    } else {
                        try {
                            resultObj = gson.fromJson(response.body(), object : TypeToken<String>() {}.type)
                        } catch (syntaxException: JsonSyntaxException) {
                            Timber.e(syntaxException, "Failed to parse success response: ${response.body()}")
                            val parseErrorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                            return@withContext BaseResult.Error(
                                parseErrorResponse.toErrorType(),
                                parseErrorResponse.remoteMessage
                            )
                        }
                        Timber.d("onSuccess: $resultObj")
                    }
                    // Success carries no data, and the text body is used only for logging.
                    return@withContext FavoriteResult.RemoveFavorites
                }
            } else {
                // Non-2xx handling matches the other methods: the status code is the fallback when
                // the error body cannot be parsed.
                val errorString = response.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorString, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError)
                    Timber.e("Unknown HTTP error body: $errorString")
                return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }
    }
}
