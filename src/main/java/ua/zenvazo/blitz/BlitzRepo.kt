package ua.zenvazo.blitz

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonSyntaxException
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.blitz_games.toRemoteString
import com.norrovo.app.shared.blitz_games.BlitzFavorite
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.modules.provideGson
import timber.log.Timber
import retrofit2.Response

/**
 * Turns each service call into a BaseResult. A request that gets through gives a BlitzResult or an
 * Error, and a non-2xx status always gives an Error. Only the two connection exceptions are caught
 * here; any other exception reaches the caller.
 */
class BlitzRepo(private val service: BlitzService) {

    suspend fun getBlitzTop(blitzGameTypes: List<BlitzGameType>): BaseResult {
        // Declared outside the try so that only the path where the call returned can reach the
        // code below. Both catch branches return.
        val response: Response<*>
        try {
            val blitzGameTypesStr = blitzGameTypes.toRemoteString()
            response = service.getBlitzTop(blitzGameTypesStr)
        } catch (ignored: NoInternetConnectionException) {
            Timber.w(ignored)
            return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()
        return if (response.isSuccessful) {
            // A successful response may still carry an error payload
            val successJson = response.body() as String?
            val errorResponse = try {
                // A 2xx body is first probed as an ErrorResponse, because a successful status may
                // still carry an error payload. Gson returns null for a null or empty body, which
                // falls back to an UNKNOWN status.
                gson.fromJson(successJson, ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (ignored: JsonSyntaxException) {
                // A body that is not a JSON object, such as the array the list endpoints return,
                // fails this probe. It lands here and goes on to the isError check with a default
                // ErrorResponse.
                ErrorResponse()
            }

            if (errorResponse.isError) {
                Timber.d("onError: $errorResponse")
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            } else {
                val responseObj = try {
                    // The anonymous TypeToken subclass keeps the generic type at runtime. Without
                    // it, erasure would leave Gson with no element type for the lists.
                    gson.fromJson<BlitzTop>(
                        response.body() as String?,
                        object : TypeToken<BlitzTop>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body() as String?}")
                    val fallback = ErrorResponse(status = HttpStatus.UNKNOWN)
                    // This return leaves the whole function, not just the try expression.
                    return BaseResult.Error(fallback.toErrorType(), fallback.remoteMessage)
                }
                Timber.d("onSuccess: $responseObj")
                return BlitzResult.GetBlitzTop(responseObj as BlitzTop)
            }
        } else {
            // The error body stream can be read only once. It is held here so the same text can be
            // parsed and then logged below.
            val errorBody = response.errorBody()?.string()
            val errorObj: ErrorResponse = try {
                // A null or empty error body falls back to a status derived from the HTTP code.
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (ignored: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $errorObj")
            // The parsed body does not mark an error, so the raw text is logged. An Error is still
            // returned.
            if (!errorObj.isError) {
                Timber.e("Unknown HTTP error body: $errorBody")
            }
            BaseResult.Error(errorObj.toErrorType(), errorObj.remoteMessage)
        }
    }

    /**
     * Same flow as getBlitzTop. The success body is parsed as a list of BlitzFavorite.
     */
    suspend fun getFavoriteGames(): BaseResult {
        val response: Response<*>
        try {
            response = service.getFavoriteGames()
        } catch (ignored: NoInternetConnectionException) {
            Timber.w(ignored)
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
     * Takes a single type, unlike getBlitzTop. The success body is parsed as a list of BlitzGame.
     */
    suspend fun getGames(blitzGameType: BlitzGameType): BaseResult {
        val response: Response<*>
        try {
            val blitzGameTypesStr = blitzGameType.toRemoteString()
            response = service.getBlitzGames(blitzGameTypesStr)
        } catch (ignored: NoInternetConnectionException) {
            Timber.w(ignored)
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
