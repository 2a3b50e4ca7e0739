/*
 * Fetches the blitz game list through BlitzGameService on the IO dispatcher and turns the HTTP
 * reply into a BaseResult. A successful reply is first read as an ErrorResponse. Only when that
 * reports no error is the body read as a list of BlitzGame, which validate fills in using the
 * favorites and tournamentPsevd passed in. A failed reply, an unparsable game list and the two
 * connection exceptions all become BaseResult.Error with an ErrorType.
 */
package com.norrovo.app.shared.blitz_games

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class BlitzGamesRepo(
    private val service: BlitzGameService,
) {

    /**
     * The defaults give no favorites and an empty tournamentPsevd. The service is always called
     * with a null blitzGameType, so these arguments only shape the returned games, not the
     * request.
     */
    suspend fun getBlitzGames(
        favorites: List<BlitzFavorite> = emptyList(),
        tournamentPsevd: String = "",
    ): BaseResult = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = service.getBlitzGames(blitzGameType = null)
            val gson = provideGson()
            if (response.isSuccessful) {
                // A 2xx body is read as an error envelope first; only when isError is false is it
                // parsed again as the game list.
                val errorResponse = try {
                    // An empty body makes fromJson return null, which falls back to
                    // HttpStatus.UNKNOWN; malformed JSON gives a default ErrorResponse instead.
                    gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    val blitzGames: List<BlitzGame>? = try {
                        gson.fromJson<List<BlitzGame>?>(response.body(),
                            object : TypeToken<List<BlitzGame>?>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        Timber.e(e, "Failed to parse success response: ${response.body()}")
                        val error = ErrorResponse(status = HttpStatus.UNKNOWN)
                        // This non-local return leaves withContext at once, skipping the success
                        // log and validate.
                        return@withContext BaseResult.Error(error.toErrorType(), error.remoteMessage)
                    }
                    Timber.d("onSuccess: $blitzGames")
                    BlitzGamesResult.GetBlitzGames(blitzGames!!.validate(favorites, tournamentPsevd))
                }
            } else {
                // The error body stream can be read only once, so it is kept in a variable for
                // both the parse and the log below.
                val errorBody = response.errorBody()?.string()
                val errorResponse = try {
                    // When the body is empty or not JSON, the status comes from the HTTP code
                    // through toHttpStatus.
                    gson.fromJson(errorBody, ErrorResponse::class.java) ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                // An Error is returned even when the parsed body does not flag one.
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            BaseResult.Error(ErrorType.UNKNOWN)
        }

    }
}
