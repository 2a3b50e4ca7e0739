/*
 * Fetches statistics for one game from StatsService on the IO dispatcher and turns the HTTP
 * response into a BaseResult. Each of the three branches runs the same flow: call the service,
 * check a successful body for an error payload, then decode the stats, or else decode the error
 * body. LOTO636 and LOTO3 decode with Gson into RemoteStats or RemoteStatsLoto3. Every other game
 * hands the raw body string to StatsBallInOutAdapter and wraps its output in RemoteStats. The two
 * connection exceptions become BaseResult.Error values, and any other exception reaches the
 * caller.
 */
package com.norrovo.app.shared.stats

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Keeps only the injected service and adapter, so concurrent calls share no mutable state of their
 * own.
 */
class StatsRepo(
    private val service: StatsService,
    private val statsBallInOutAdapter: StatsBallInOutAdapter
) {

    /**
     * Picks the branch by gameId and returns a StatsResult subtype on success or BaseResult.Error
     * otherwise. Every exit from withContext goes through either its last expression or an
     * explicit return@withContext.
     */
    suspend fun getStats(gameId: GameId): BaseResult {
        return when (gameId) {
            GameId.LOTO636 -> withContext(Dispatchers.IO) {
                try {
                    // A new query map is built for each call, so parameters never carry over
                    // between requests.
                    val params = GetStatsQueryMap().apply { this.gameId = gameId }
                    val response = service.getStats(params)
                    val gson = provideGson()
                    if (response.isSuccessful) {
                        // A 2xx body is first read as an ErrorResponse, so an error payload sent
                        // with a success status still ends as BaseResult.Error. An empty body
                        // makes Gson return null, which gives status UNKNOWN. Malformed JSON gives
                        // a default ErrorResponse.
                        val errorResponse = try {
                            gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse()
                        }
                        // Only an ErrorResponse that reports isError stops the flow here.
                        // Otherwise the same body is decoded again as stats.
                        if (errorResponse.isError) {
                            Timber.d("onError: $errorResponse")
                            BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                        } else {
                            if (RemoteStats::class.java == String::class.java) {
                                Timber.d("onSuccess: ${response.body()}")
                                @Suppress("CAST_NEVER_SUCCEEDS")
                                return@withContext StatsResult.GetStats(response.body() as RemoteStats)
                            }
                            // Gson decodes through a TypeToken. Only JsonSyntaxException is caught
                            // here, and it becomes an UNKNOWN error instead of being thrown.
                            val result: RemoteStats = try {
                                gson.fromJson(
                                    response.body(),
                                    object : TypeToken<RemoteStats>() {}.type
                                )
                            } catch (e: JsonSyntaxException) {
                                Timber.e(e, "Failed to parse success response: ${response.body()}")
                                val fallbackError = ErrorResponse(status = HttpStatus.UNKNOWN)
                                return@withContext BaseResult.Error(fallbackError.toErrorType(), fallbackError.remoteMessage)
                            }
                            Timber.d("onSuccess: $result")
                            StatsResult.GetStats(result)
                        }
                    } else {
                        // OkHttp's ResponseBody.string() reads the stream once, so errorBody is
                        // kept in a local for both parsing and logging.
                        val errorBody = response.errorBody()?.string()
                        val errorResponse = try {
                            // A null or empty error body falls back to the HTTP code. For example,
                            // a 404 with no body gives ErrorResponse(status = 404.toHttpStatus()).
                            gson.fromJson(errorBody, ErrorResponse::class.java) ?: ErrorResponse(status = response.code().toHttpStatus())
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse(status = response.code().toHttpStatus())
                        }
                        Timber.e("onError: $errorResponse")
                        // Even when the decoded body does not flag an error, a non-2xx response
                        // still returns BaseResult.Error. The raw body is logged so the unexpected
                        // format can be seen.
                        if (!errorResponse.isError) {
                            Timber.e("Unknown HTTP error body: $errorBody")
                        }
                        BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                    }
                } catch (e: NoInternetConnectionException) {
                    // Only these two exception types are caught. A missing connection maps to
                    // NO_INTERNET_CONNECTION.
                    Timber.w(e)
                    BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
                } catch (e: NoServerConnectionException) {
                    // A server connection failure has no dedicated ErrorType, so it is reported as
                    // UNKNOWN.
                    Timber.w(e)
                    BaseResult.Error(ErrorType.UNKNOWN)
                }
            }

            // Same flow as LOTO636, but success decodes into RemoteStatsLoto3 and returns
            // StatsResult.GetStatsLoto3.
            GameId.LOTO3 -> withContext(Dispatchers.IO) {
                try {
                    val params = GetStatsQueryMap().apply { this.gameId = gameId }
                    val response = service.getStats(params)
                    val gson = provideGson()
                    if (response.isSuccessful) {
                        val errorResponse = try {
                            gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse()
                        }
                        if (errorResponse.isError) {
                            Timber.d("onError: $errorResponse")
                            BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                        } else {
                            if (RemoteStatsLoto3::class.java == String::class.java) {
                                Timber.d("onSuccess: ${response.body()}")
                                @Suppress("CAST_NEVER_SUCCEEDS")
                                return@withContext StatsResult.GetStatsLoto3(response.body() as RemoteStatsLoto3)
                            }
                            // The TypeToken names RemoteStatsLoto3, so Gson maps fields onto that
                            // shape and not onto RemoteStats.
                            val result: RemoteStatsLoto3 = try {
                                gson.fromJson(
                                    response.body(),
                                    object : TypeToken<RemoteStatsLoto3>() {}.type
                                )
                            } catch (e: JsonSyntaxException) {
                                Timber.e(e, "Failed to parse success response: ${response.body()}")
                                val fallbackError = ErrorResponse(status = HttpStatus.UNKNOWN)
                                return@withContext BaseResult.Error(fallbackError.toErrorType(), fallbackError.remoteMessage)
                            }
                            Timber.d("onSuccess: $result")
                            StatsResult.GetStatsLoto3(result)
                        }
                    } else {
                        // Error handling here is identical to the LOTO636 branch, including the
                        // fallback to the HTTP code.
                        val errorBody = response.errorBody()?.string()
                        val errorResponse = try {
                            gson.fromJson(errorBody, ErrorResponse::class.java) ?: ErrorResponse(status = response.code().toHttpStatus())
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse(status = response.code().toHttpStatus())
                        }
                        Timber.e("onError: $errorResponse")
                        if (!errorResponse.isError) {
                            Timber.e("Unknown HTTP error body: $errorBody")
                        }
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

            else -> withContext(Dispatchers.IO) {
                // Covers every GameId not matched above. The success body goes to
                // StatsBallInOutAdapter instead of being mapped by Gson.
                try {
                    val params = GetStatsQueryMap().apply { this.gameId = gameId }
                    val response = service.getStats(params)
                    val gson = provideGson()
                    if (response.isSuccessful) {
                        val errorResponse = try {
                            gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse()
                        }
                        if (errorResponse.isError) {
                            Timber.d("onError: $errorResponse")
                            BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                        } else {
                            if (String::class.java == String::class.java) {
                                Timber.d("onSuccess: ${response.body()}")
                                // The body is taken as a raw String and parsed by the adapter. The
                                // `!!` throws NullPointerException if the adapter returns null,
                                // and neither catch below handles that.
                                val rawStats = response.body() as String
                                return@withContext StatsResult.GetStats(RemoteStats(statsBallInOutAdapter.fromJson(rawStats)!!))
                            }
                            val rawStats: String = try {
                                gson.fromJson(
                                    response.body(),
                                    object : TypeToken<String>() {}.type
                                )
                            } catch (e: JsonSyntaxException) {
                                Timber.e(e, "Failed to parse success response: ${response.body()}")
                                val fallbackError = ErrorResponse(status = HttpStatus.UNKNOWN)
                                return@withContext BaseResult.Error(fallbackError.toErrorType(), fallbackError.remoteMessage)
                            }
                            Timber.d("onSuccess: $rawStats")
                            StatsResult.GetStats(RemoteStats(statsBallInOutAdapter.fromJson(rawStats)!!))
                        }
                    } else {
                        // Error-body handling matches the other branches, so all games report HTTP
                        // failures the same way.
                        val errorBody = response.errorBody()?.string()
                        val errorResponse = try {
                            gson.fromJson(errorBody, ErrorResponse::class.java) ?: ErrorResponse(status = response.code().toHttpStatus())
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse(status = response.code().toHttpStatus())
                        }
                        Timber.e("onError: $errorResponse")
                        if (!errorResponse.isError) {
                            Timber.e("Unknown HTTP error body: $errorBody")
                        }
                        BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                    }
                } catch (e: NoInternetConnectionException) {
                    // Connection exceptions map the same way as in the other branches, so callers
                    // see one ErrorType per failure kind whatever the game.
                    Timber.w(e)
                    BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
                } catch (e: NoServerConnectionException) {
                    Timber.w(e)
                    BaseResult.Error(ErrorType.UNKNOWN)
                }
            }
        }
    }
}
