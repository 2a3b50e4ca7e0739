/*
 * Fetches the game list and the game info list from the lottery service on the IO dispatcher and
 * turns each outcome into a BaseResult. Both methods take the same path. A connection exception
 * becomes an error type right away. A successful body is first read as an ErrorResponse, and it is
 * read again as the typed payload only when that check reports no error. A non-success response
 * reads its error body, falling back to an ErrorResponse built from the HTTP status code. Gson is
 * obtained from provideGson on each call.
 */
package com.norrovo.app.shared.lottery

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonSyntaxException
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameInfos
import com.norrovo.app.shared.game.Games
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GameInfoRepo(
    private val lotteryService: LotteryService
) {
    /**
     * Returns GameInfoResult.GetGames when the body holds games, and BaseResult.Error for every
     * other outcome.
     */
    suspend fun getGames(): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            lotteryService.getGames()
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            // return@withContext exits the whole block, so no parsing is attempted when no
            // response exists.
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            // A server connection failure has no error type of its own here and is reported as
            // UNKNOWN.
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        val gson = provideGson()

        return@withContext if (response.isSuccessful) {
            // A successful response may still carry an error payload
            val errorResponse = try {
                // Gson yields null for a null body, which the elvis turns into an ErrorResponse
                // with UNKNOWN status.
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (e: JsonSyntaxException) {
                // A body that is not valid JSON falls back to a default-constructed ErrorResponse
                // instead of failing the call.
                ErrorResponse()
            }

            // Only a payload that reports isError is treated as a failure. Otherwise the same body
            // is parsed a second time as Games.
            if (errorResponse.isError) {
                Timber.d("onError: $errorResponse")
                BaseResult.Error(
                    type = errorResponse.toErrorType(),
                    remoteMessage = errorResponse.remoteMessage
                )
            } else {
                val data: Games? = try {
                    // The anonymous TypeToken passes the declared type of Games, including any
                    // type arguments, to Gson.
                    gson.fromJson(response.body(), object : TypeToken<Games?>() {}.type)
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body()}")
                    // A body that passed the error check but is not valid Games JSON is reported
                    // as an UNKNOWN-status error.
                    val parseError = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return@withContext BaseResult.Error(
                        type = parseError.toErrorType(),
                        remoteMessage = parseError.remoteMessage
                    )
                }

                Timber.d("onSuccess: $data")
                GameInfoResult.GetGames(data!!)
            }
        } else {
            // errorBody may be null. Gson then returns null, and the status code is used, so an
            // empty 404 becomes ErrorResponse(status = 404.toHttpStatus()).
            val errorMessage = response.errorBody()?.string()
            val errorResponse = try {
                gson.fromJson(errorMessage, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                // Invalid JSON in the error body also falls back to the status code mapping.
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $errorResponse")
            // The error body parsed but did not report an error. The raw text is logged, and an
            // Error result is still returned.
            if (errorResponse.isError.not()) {
                Timber.e("Unknown HTTP error body: $errorMessage")
            }
            // Every non-successful HTTP response ends here as BaseResult.Error, whatever the
            // parsed payload says.
            BaseResult.Error(
                type = errorResponse.toErrorType(),
                remoteMessage = errorResponse.remoteMessage
            )
        }
    }

    /**
     * Follows the same flow as getGames, but it parses GameInfos and wraps the result in
     * GameInfoResult.GetGameInfos.
     */
    suspend fun getGameInfos(): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            lotteryService.getGameInfos()
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        val gson = provideGson()

        return@withContext if (response.isSuccessful) {
            // A successful response may still carry an error payload
            val errorResponse = try {
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (e: JsonSyntaxException) {
                ErrorResponse()
            }

            if (errorResponse.isError) {
                Timber.d("onError: $errorResponse")
                BaseResult.Error(
                    type = errorResponse.toErrorType(),
                    remoteMessage = errorResponse.remoteMessage
                )
            } else {
                val data: GameInfos? = try {
                    // The TypeToken keeps any type arguments of GameInfos for Gson.
                    gson.fromJson(response.body(), object : TypeToken<GameInfos?>() {}.type)
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body()}")
                    val parseError = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return@withContext BaseResult.Error(
                        type = parseError.toErrorType(),
                        remoteMessage = parseError.remoteMessage
                    )
                }

                Timber.d("onSuccess: $data")
                GameInfoResult.GetGameInfos(data!!)
            }
        } else {
            val errorMessage = response.errorBody()?.string()
            val errorResponse = try {
                gson.fromJson(errorMessage, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                // This falls back to the HTTP code mapping, just as in getGames.
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $errorResponse")
            if (errorResponse.isError.not()) {
                Timber.e("Unknown HTTP error body: $errorMessage")
            }
            BaseResult.Error(
                type = errorResponse.toErrorType(),
                remoteMessage = errorResponse.remoteMessage
            )
        }
    }
}
