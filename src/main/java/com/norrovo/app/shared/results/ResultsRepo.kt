/*
 * Fetches lottery draw results and turns them into UI models wrapped in BaseResult. getResultsInfo
 * builds a per-game summary from GameInfoRepo data. getResults queries ResultsService, which
 * returns the raw body as a String, and parses that body with Gson itself. Both methods run on
 * Dispatchers.IO. In getResults the body is first checked as an ErrorResponse and only then parsed
 * as a list of RemoteResult, while connection exceptions and non-2xx responses become
 * BaseResult.Error values.
 */
package com.norrovo.app.shared.results

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonSyntaxException
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.GameInfoRepo
import com.norrovo.app.shared.lottery.GameInfoResult
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ResultsRepo(
    private val service: ResultsService,
    private val gameInfoRepo: GameInfoRepo,
) {
    /**
     * When GameInfoRepo returns anything other than GetGameInfos, that result is passed back
     * unchanged, so its errors reach the caller as they are; otherwise a list built from the last
     * result of each of five games is wrapped.
     */
    suspend fun getResultsInfo(): BaseResult = withContext(Dispatchers.IO) {
        this@ResultsRepo.gameInfoRepo.getGameInfos().let {
            if (it is GameInfoResult.GetGameInfos) {
                ResultsResult.GetResultsInfo(resultsInfo = buildList {
                    val superlotoResult = it.gameInfos.superloto.validateLastResult()
                    val kenoResult = it.gameInfos.keno.validateLastResult()
                    val maximaResult = it.gameInfos.maxima.validateLastResult()
                    val loto636Result = it.gameInfos.loto636.validateLastResult()
                    val loto3Result = it.gameInfos.loto3.validateLastResult()

                    // Entries are appended in a fixed order (superloto, keno, maxima, loto636,
                    // loto3), and a game whose validateLastResult gives null is left out, so the
                    // list can hold fewer than five items or be empty.
                    superlotoResult?.also { remoteResult ->
                        add(remoteResult.toUiResultInfo())
                    }
                    kenoResult?.also { remoteResult ->
                        add(remoteResult.toUiResultInfo())
                    }
                    maximaResult?.also { remoteResult ->
                        add(remoteResult.toUiResultInfo())
                    }
                    loto636Result?.also { remoteResult ->
                        add(remoteResult.toUiResultInfo())
                    }
                    loto3Result?.also { remoteResult ->
                        add(remoteResult.toUiResultInfo())
                    }
                })
            } else it
        }
    }

    /**
     * Given a gameId and a draw number,
     * returns the winning numbers for that gameId and draw.
     *
     * If @param draw is empty, returns the last 10 winning numbers
     * for that gameId.
     *
     * @param gameId - GameId of the game we want results for
     * @param draw - Draw we are interested in, or empty for the latest draws
     *
     * @return the result containing the list of [UiResult] or an Error
     */
    suspend fun getResults(
        gameId: GameId,
        draw: String
    ): BaseResult = withContext(Dispatchers.IO) {
        // Only the two connection exceptions below are turned into errors here; any other
        // exception thrown by the service call propagates to the caller.
        val response = try {
            service.getResults(
                GetResultsQueryMap().also {
                    it.gameId = gameId
                    it.draw = draw
                    // A specific draw asks for one record and an empty draw asks for the latest
                    // ten: for example, draw "" gives draws = 10, newest first because of the
                    // descending order.
                    it.draws = if (draw.isNotEmpty()) 1 else 10
                    it.order = "desc"
                }
            )
        } catch (exception: NoInternetConnectionException) {
            Timber.w(exception)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (exception: NoServerConnectionException) {
            // A failure to reach the server is reported as UNKNOWN rather than as a dedicated
            // error type.
            Timber.w(exception)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()
        if (response.isSuccessful) {
            // A 2xx body can still carry an error object, so it is checked against ErrorResponse
            // first. Gson yields null for an empty body, which is replaced by an UNKNOWN status,
            // and a body that doesn't fit ErrorResponse falls back to a default instance, leaving
            // isError to decide.
            val errorResponse = try {
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (exception: JsonSyntaxException) {
                ErrorResponse()
            }
            return@withContext if (errorResponse.isError) {
                Timber.d("onError: $errorResponse")
                BaseResult.Error(
                    type = errorResponse.toErrorType(),
                    remoteMessage = errorResponse.remoteMessage,
                )
            } else {
                if (List::class.java == String::class.java) {
                    Timber.d("onSuccess: ${response.body()}")
                    @Suppress("UNCHECKED_CAST")
                    ResultsResult.GetResults((response.body() as List<RemoteResult>).map { remoteResult ->
                        remoteResult.toUiResult()
                    })
                } else {
                    // The TypeToken keeps the List element type at runtime, so Gson builds
                    // RemoteResult objects instead of generic maps.
                    val successResponse = try {
                        gson.fromJson<List<RemoteResult>>(
                            response.body(),
                            object : TypeToken<List<RemoteResult>>() {}.type
                        )
                    } catch (exception: JsonSyntaxException) {
                        // A body that is neither an error nor a valid result list becomes an
                        // UNKNOWN-status error instead of an exception.
                        Timber.e(exception, "Failed to parse success response: ${response.body()}")
                        val fallbackErrorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                        return@withContext BaseResult.Error(
                            type = fallbackErrorResponse.toErrorType(),
                            remoteMessage = fallbackErrorResponse.remoteMessage,
                        )
                    }
                    Timber.d("onSuccess: $successResponse")
                    ResultsResult.GetResults(successResponse.map { remoteResult ->
                        remoteResult.toUiResult()
                    })
                }
            }
        } else {
            // errorBody can be null. fromJson then returns null, and the status falls back to the
            // HTTP code, which is also used when the body isn't valid JSON.
            val responseBodyAsString = response.errorBody()?.string()
            val errorResponse = try {
                gson.fromJson(responseBodyAsString, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (exception: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $errorResponse")
            // The raw body is logged when the parsed object doesn't flag itself as an error, so
            // unexpected error payloads can be diagnosed.
            if (!errorResponse.isError) {
                Timber.e("Unknown HTTP error body: $responseBodyAsString")
            }
            BaseResult.Error(
                type = errorResponse.toErrorType(),
                remoteMessage = errorResponse.remoteMessage,
            )
        }
    }
}
