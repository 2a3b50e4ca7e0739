/*
 * Sends an add-favorite request for one game through the repo's service and turns the HTTP outcome
 * into a BaseResult. Bodies of both successful and failed responses are first parsed with Gson as
 * ErrorResponse. If that reports an error, a BaseResult.Error with its error type and remote
 * message is returned; otherwise the result is BlitzResult.AddFavoriteGame. No-internet and
 * no-server exceptions are caught and mapped to error results.
 */
package ua.zenvazo.blitz

import com.google.gson.JsonSyntaxException
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.modules.provideGson
import timber.log.Timber

internal suspend fun BlitzRepo.addFavoriteGameRequest(gameId: Long): BaseResult {
    return try {
        // The numeric id travels as a string, so game 42 is sent as "42".
        val response = service.addFavoriteGame(BlitzFavoriteRequest(gameId = gameId.toString()))
        val gson = provideGson()
        if (response.isSuccessful) {
            // A successful response body may still carry an error payload
            val error = try {
                // If Gson yields null, an ErrorResponse with UNKNOWN status stands in, and
                // malformed JSON falls back to a default ErrorResponse; isError then decides the
                // branch.
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (e: JsonSyntaxException) {
                ErrorResponse()
            }
            if (error.isError) {
                Timber.d("onError: $error")
                BaseResult.Error(error.toErrorType(), error.remoteMessage)
            } else {
                if (String::class == String::class) {
                    Timber.d("onSuccess: ${response.body()}")
                    // A null or non-String body throws NullPointerException here, and this
                    // function does not catch it.
                    response.body() as? String ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                    return BlitzResult.AddFavoriteGame
                }
                val successResponse = try {
                    gson.fromJson<String>(response.body(), AddFavoriteGameTypeToken().type)
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body()}")
                    val parseError = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return BaseResult.Error(parseError.toErrorType(), parseError.remoteMessage)
                }
                Timber.d("onSuccess: $successResponse")
                BlitzResult.AddFavoriteGame
            }
        } else {
            // The error body is read once into a string so the same text can be parsed and later
            // logged.
            val errorBodyStr = response.errorBody()?.string()
            val error = try {
                gson.fromJson(errorBodyStr, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $error")
            // A failed response is still returned as an Error even when its body does not flag
            // one; the raw body is logged for diagnosis.
            if (!error.isError) {
                Timber.e("Unknown HTTP error body: $errorBodyStr")
            }
            BaseResult.Error(error.toErrorType(), error.remoteMessage)
        }
    } catch (e: NoInternetConnectionException) {
        Timber.w(e)
        BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
    } catch (e: NoServerConnectionException) {
        Timber.w(e)
        // A lost server connection has no dedicated error type here and is reported as UNKNOWN.
        BaseResult.Error(ErrorType.UNKNOWN)
    }
}
