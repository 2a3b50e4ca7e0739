/*
 * Registers a promo ticket through the action service and turns the outcome into a BaseResult.
 * Connection exceptions become errors before any parsing. A successful HTTP response is first
 * checked for an error payload, then read as a JSON object whose "status" field picks a success or
 * failure RegisterTicket. A non-successful response parses its error body and falls back to a
 * status built from the HTTP code.
 */
package com.norrovo.app.shared.promo.action

import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.modules.provideGson

import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

import timber.log.Timber

suspend fun ActionRepo.registerTicket(
    request: RegisterTicketRequest
): BaseResult {

    val response = try {
        service.registerTicket(request)
    } catch (ex: NoInternetConnectionException) {
        Timber.w(ex)
        return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
    } catch (ex: NoServerConnectionException) {
        Timber.w(ex)
        // A server-connection failure maps to the generic UNKNOWN type, unlike the no-internet
        // case, which has its own type.
        return BaseResult.Error(ErrorType.UNKNOWN)
    }

    val gson = provideGson()

    return if (response.isSuccessful) {

        // A successful response may still carry an error payload
        val errorResponse: ErrorResponse =
            try {
                // Gson returns null for a null or empty body, so the elvis supplies UNKNOWN
                // status; malformed JSON falls to a default ErrorResponse instead.
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (ex: JsonSyntaxException) {
                ErrorResponse()
            }

        if (errorResponse.isError) {
            Timber.d("onError: $errorResponse")
            return BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
        }

        Timber.d("onSuccess: ${response.body()}")

        val json = response.body() as String
        val jsonObject = provideGson().fromJson(json, JsonObject::class.java)

        val status = jsonObject.get("status")?.asString
        val ticketNumber = jsonObject.get("ticket")?.asString
        val msg = jsonObject.get("msg")?.asString
        val errorMsg = jsonObject.get("error")?.asString

        // Only the exact "success" string counts; a missing or other status fails with "msg", then
        // "error", then a fixed text, e.g. {"status":"fail","error":"dup"} gives success=false,
        // message "dup".
        return when (status) {
            "success" -> ActionResult.RegisterTicket(
                success = true,
                message = "Ваш номер білета $ticketNumber успішно зареєстровано для участі в акції"
            )
            else -> ActionResult.RegisterTicket(
                success = false,
                message = msg ?: errorMsg ?: "Помилка реєстрації"
            )
        }
    } else {
        val errorBodyStr = response.errorBody()?.string()
        val errorResponse: ErrorResponse =
            try {
                // For example, a 500 with an empty error body parses to null, so the status comes
                // from toHttpStatus(500).
                gson.fromJson(errorBodyStr, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (ex: JsonSyntaxException) {
                ErrorResponse(
                    status = response.code().toHttpStatus()
                )
            }

        Timber.e("onError: $errorResponse")

        // Logs the raw body when the parsed body isn't flagged as an error, yet an Error result is
        // still returned.
        if (!errorResponse.isError) {
            Timber.e("Unknown HTTP error body: $errorBodyStr")
        }

        BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
    }
}
