/*
 * Fetches the ticket pay systems and wraps the reply in a BaseResult, following the same steps as
 * the blitz-win request. Every body is first parsed as an ErrorResponse. An error there, or a
 * non-2xx status, yields BaseResult.Error with that response's error type and remote message. A
 * clean 2xx body is passed on as a raw string inside PayResult.GetTicketPaySystems.
 */
package ua.zenvazo.pay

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

internal suspend fun PayRepo.ticketPaySystemsRequest(
): BaseResult = try {
    val response = payService.getTicketPaySystems()

    val gson = provideGson()

    if (response.isSuccessful) {
        val errorResponse = try {
            // A null parse falls back to UNKNOWN status and malformed JSON falls back to a default
            // ErrorResponse; only a non-error result counts as success.
            gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(
                status = HttpStatus.UNKNOWN
            )
        } catch (e: JsonSyntaxException) {
            ErrorResponse()
        }

        if (errorResponse.isError) {
            Timber.d("onError: $errorResponse")
            BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
        } else {
            // The success body is taken as a raw string; a missing body fails the cast.
            Timber.d("onSuccess: ${response.body()}")
            PayResult.GetTicketPaySystems(response.body() as String)
        }
    } else {
        // The body stream is read once, so the string serves both the parsing and the log line.
        val errorBodyStr = response.errorBody()?.string()
        val errorResponse = try {
            gson.fromJson(errorBodyStr, ErrorResponse::class.java) ?: ErrorResponse(
                status = response.code().toHttpStatus()
            )
        } catch (e: JsonSyntaxException) {
            ErrorResponse(status = response.code().toHttpStatus())
        }
        Timber.e("onError: $errorResponse")
        if (!errorResponse.isError) {
            Timber.e("Unknown HTTP error body: $errorBodyStr")
        }

        BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
    }
} catch (ex: NoInternetConnectionException) {
    Timber.w(ex)
    BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
} catch (ex: NoServerConnectionException) {
    // A server connection failure maps to UNKNOWN, and any other exception propagates to the
    // caller.
    Timber.w(ex)
    BaseResult.Error(ErrorType.UNKNOWN)
}
