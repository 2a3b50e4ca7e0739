/*
 * Asks the pay service for a blitz win on one ticket and turns the HTTP reply into a BaseResult.
 * Any body, even on a 2xx status, is first parsed as an ErrorResponse; if that reports an error,
 * its response code is mapped to a scanner ticket status that picks the error type. A clean 2xx
 * reply yields PayResult.GetBlitzWin.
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
import ua.zenvazo.auth.AuthSession
import ua.zenvazo.scanner.isError
import ua.zenvazo.scanner.toErrorType
import ua.zenvazo.scanner.toScannerTicketStatus

internal suspend fun PayRepo.blitzWinRequest(
    session: AuthSession,
    ticketNumber: String
): BaseResult = try {
    // Only the session's tempId and the ticket number vary; the middle field is the same literal
    // on every call.
    val response = payService.getBlitzWin(
        request = GetBlitzWinRequest(
            session.tempId,
            "lotoonline_user",
            ticketNumber
        )
    )

    val gson = provideGson()

    if (response.isSuccessful) {
        // A null parse from an empty or missing body falls back to UNKNOWN status, and malformed
        // JSON falls back to a default ErrorResponse, so isError always has an object to check.
        val errorResponse = try {
            gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(
                status = HttpStatus.UNKNOWN
            )
        } catch (e: JsonSyntaxException) {
            ErrorResponse()
        }

        if (errorResponse.isError) {
            Timber.d("onError: $errorResponse")
            // A ticket status that counts as an error wins; only otherwise are the response's own
            // error type and server message used.
            val errorStatus = errorResponse.responseCode.toScannerTicketStatus()
            if (errorStatus.isError) {
                BaseResult.Error(errorStatus.toErrorType())
            } else {
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        } else {
            // The success body is taken as a raw string; a missing body fails the cast.
            Timber.d("onSuccess: ${response.body()}")
            response.body() as String
            PayResult.GetBlitzWin
        }
    } else {
        // The error body is read once into a string so the same text can be parsed and also logged
        // below.
        val errorBodyStr = response.errorBody()?.string()
        val errorResponse = try {
            // Unlike the 2xx branch, both fallbacks here carry the status taken from the HTTP
            // code.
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

        val errorStatus = errorResponse.responseCode.toScannerTicketStatus()
        if (errorStatus.isError) {
            BaseResult.Error(errorStatus.toErrorType())
        } else {
            BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
        }
    }
} catch (ex: NoInternetConnectionException) {
    Timber.w(ex)
    BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
} catch (ex: NoServerConnectionException) {
    // A server connection failure maps to UNKNOWN, and other exceptions are not caught here.
    Timber.w(ex)
    BaseResult.Error(ErrorType.UNKNOWN)
}
