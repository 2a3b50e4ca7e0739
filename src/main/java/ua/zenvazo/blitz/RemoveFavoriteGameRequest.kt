/*
 * Removes one game from the user's favorites through repo.service and turns the outcome into a
 * BaseResult. Connection exceptions are mapped straight to error types. A successful HTTP response
 * is still parsed as an ErrorResponse, because its body can report an error. A failed response
 * falls back to a status taken from the HTTP code.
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

class RemoveFavoriteGameRequest(private val repo: BlitzRepo, private val gameId: Long) {
    suspend operator fun invoke(): BaseResult {
        val response = try {
            // The numeric id is sent as a string inside the request body.
            repo.service.removeFavoriteGame(BlitzFavoriteRequest(gameId.toString()))
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            // Server connection failures are reported with the generic UNKNOWN error type.
            Timber.w(e)
            return BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()

        if (response.isSuccessful) {
            val successResponse = try {
                // fromJson yields null for a null or empty body, which becomes an UNKNOWN status.
                // Malformed JSON gives a default ErrorResponse instead.
                gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (e: JsonSyntaxException) {
                ErrorResponse()
            }

            // The parsed body's isError flag, not the HTTP status, decides between error and
            // success here.
            if (successResponse.isError) {
                Timber.d("onError: $successResponse")
                return BaseResult.Error(successResponse.toErrorType(), successResponse.remoteMessage)
            } else {
                Timber.d("onSuccess: ${response.body()}")
                // A successful response is expected to carry a body
                response.body() as String
                return BlitzResult.RemoveFavoriteGame
            }
        }

        // The error body can be read only once, so it is kept for the later log line.
        val errorBody = response.errorBody()?.string()
        val errorResponse = try {
            // If the body is missing, the status comes from the HTTP code; for example, a 404 goes
            // through toHttpStatus.
            gson.fromJson(errorBody, ErrorResponse::class.java) ?: ErrorResponse(status = response.code().toHttpStatus())
        } catch (e: JsonSyntaxException) {
            ErrorResponse(status = response.code().toHttpStatus())
        }

        Timber.e("onError: $errorResponse")
        // An error result is returned even when the parsed body doesn't flag an error, so the raw
        // body is logged.
        if (!errorResponse.isError) {
            Timber.e("Unknown HTTP error body: $errorBody")
        }
        return BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
    }
}
