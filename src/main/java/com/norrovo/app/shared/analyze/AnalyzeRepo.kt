/*
 * Runs a combination analysis request on the IO dispatcher and turns each outcome into a
 * BaseResult. It builds the query map from the inputs and calls the service. A successful HTTP
 * body is first checked for an error payload and only then parsed as a draw response. Non-2xx
 * responses are decoded from the error body or, failing that, from the status code. Connectivity
 * exceptions also become Error results, so callers get a result instead of an exception in those
 * cases.
 */
package com.norrovo.app.shared.analyze

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class AnalyzeRepo(private val service: AnalyzeService) {
    suspend fun analyze(gameId: GameId, combination: List<Int>, bonusBall: Int): BaseResult =
        withContext(Dispatchers.IO) {
            return@withContext try {
                this@AnalyzeRepo.service.analyzeCombination(
                    analyzeQueryMap = AnalyzeQueryMap().apply {
                        this.gameId = gameId
                        // Balls equal to INVALID_BALL are removed before serialising, so [5,
                        // INVALID_BALL, 12] is sent as "5,12".
                        this.combination = combination.filter { it != INVALID_BALL }
                        // This must follow the gameId assignment, because the bonusBall setter
                        // checks gameId and would otherwise drop the value.
                        this.bonusBall = bonusBall
                    }
                ).run {
                    val gson = provideGson()

                    if (isSuccessful) {
                        // A successful response can still carry an error, so the body is first
                        // read as an ErrorResponse; a null parse becomes status UNKNOWN and
                        // malformed JSON becomes a default ErrorResponse.
                        val response = try {
                            gson.fromJson(body(), ErrorResponse::class.java)
                                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse()
                        }

                        if (response.isError) {
                            Timber.d("onError: $response")
                            BaseResult.Error(
                                type = response.toErrorType(),
                                remoteMessage = response.remoteMessage
                            )
                        } else {
                            val successResponse = if (RemoteDrawResponse::class == String::class) 
                                body() as RemoteDrawResponse 
                            else {
                                try {
                                    gson.fromJson<RemoteDrawResponse>(
                                        body() as String,
                                        object : TypeToken<RemoteDrawResponse>() {}.type
                                    )
                                } catch (e: JsonSyntaxException) {
                                    Timber.e(e, "Failed to parse success response: ${body()}")
                                    val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                                    // Returns from the whole withContext block, so the success
                                    // logging and validation are skipped.
                                    return@withContext BaseResult.Error(
                                        type = errorResponse.toErrorType(),
                                        remoteMessage = errorResponse.remoteMessage
                                    )
                                }
                            }
                            Timber.d("onSuccess: $successResponse")
                            // The parsed response goes through validate() before it is wrapped as
                            // the success result.
                            AnalyzeResult.Analyze(successResponse.validate())
                        }
                    } else {
                        val errorBody = errorBody()?.string()
                        val errorObj = try {
                             gson.fromJson(errorBody, ErrorResponse::class.java)
                        } catch (e: JsonSyntaxException) { null }
                        // A missing or unparseable error body falls back to a status derived from
                        // the HTTP code.
                        val response = errorObj ?: ErrorResponse(status = code().toHttpStatus())
                        Timber.e("onError: $response")
                        // This only adds a log line when neither the payload nor the status code
                        // marks an error; the Error result is returned either way.
                        if (!response.isError) {
                            Timber.e("Unknown HTTP error body: $errorBody")
                        }
                        BaseResult.Error(
                            type = response.toErrorType(),
                            remoteMessage = response.remoteMessage
                        )
                    }
                }
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)

                BaseResult.Error(
                    type = ErrorType.NO_INTERNET_CONNECTION
                )
            } catch (e: NoServerConnectionException) {
                Timber.w(e)

                // Server-connection failures have no dedicated type, so they are reported as
                // UNKNOWN.
                BaseResult.Error(
                    type = ErrorType.UNKNOWN
                )
            }
        }
}
