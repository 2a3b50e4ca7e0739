/*
 * Fetches the winners of one promo action by id and converts the response into a BaseResult. A 2xx
 * body is checked as an ErrorResponse first; if it is not flagged as an error, the raw string goes
 * to winnersOf. winnersOf returns an empty list for a JSON array and otherwise the map values
 * sorted by WinnerIdComparator. Non-2xx responses always end as BaseResult.Error built from the
 * parsed error body or the status code. Connection and JSON parse exceptions raised during the
 * call are mapped to error types.
 */
package com.norrovo.app.shared.promo.action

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

internal suspend fun getPromoWinnersRequestBody(service: ActionService, actionId: String): BaseResult {
    return try {
        val response = service.getPromoWinners(
            actionId = actionId,
        )

        val gson = provideGson()
        if (response.isSuccessful) {
            // A null body falls back to status UNKNOWN and malformed JSON to a default
            // ErrorResponse, so this check never throws.
            val errorResponse = try {
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (exception: JsonSyntaxException) {
                ErrorResponse()
            }

            with(errorResponse) {
                // onError
                if (isError) {
                    Timber.d("onError: $this")
                    return BaseResult.Error(
                        type = this.toErrorType(),
                        remoteMessage = this.remoteMessage,
                    )
                } else if (String::class.java == String::class.java) {
                    // The body goes to winnersOf as raw text; its Gson parse is not wrapped
                    // locally, so a JsonSyntaxException there reaches the outer handler.
                    Timber.d("onSuccess: ${response.body() as String}")
                    // onSuccess
                    return winnersOf(json = response.body() as String)
                } else {
                    val onSuccessResponse: String = try {
                        gson.fromJson(response.body(), GetPromoWinnersResponseType().type)
                    } catch (exception: JsonSyntaxException) {
                        Timber.e(exception, "Failed to parse success response: ${response.body()}")
                        val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                        return BaseResult.Error(
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }
                    Timber.d("onSuccess: $onSuccessResponse")
                    return winnersOf(json = onSuccessResponse)
                }
            }
        } else {
            // Read once into a string so it can be parsed and also logged when it is not a
            // recognised error.
            val errorBody = response.errorBody()?.string()
            val errorResponse = try {
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (exception: JsonSyntaxException) {
                // Falls back to the HTTP status code when the error body is missing or not valid
                // JSON.
                ErrorResponse(status = response.code().toHttpStatus())
            }

            with(errorResponse) {
                Timber.e("onError: $this")
                if (!this.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                return BaseResult.Error(
                    type = this.toErrorType(),
                    remoteMessage = this.remoteMessage,
                )
            }
        }
    } catch (noInternetConnectionException: NoInternetConnectionException) {
        // Connection failures become error results instead of exceptions; a server-connection
        // failure has no dedicated type and maps to UNKNOWN.
        Timber.w(noInternetConnectionException)
        BaseResult.Error(type = ErrorType.NO_INTERNET_CONNECTION)
    } catch (noServerConnectionException: NoServerConnectionException) {
        Timber.w(noServerConnectionException)
        BaseResult.Error(type = ErrorType.UNKNOWN)
    } catch (jsonSyntaxException: JsonSyntaxException) {
        // Reached when winnersOf cannot parse the winners JSON; it is reported with status
        // UNKNOWN.
        Timber.e(jsonSyntaxException, "Failed to parse success response")
        val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
        BaseResult.Error(
            type = errorResponse.toErrorType(),
            remoteMessage = errorResponse.remoteMessage,
        )
    }
}

/**
 * Parses a raw response into an [ActionResult].
 *
 * A JSON list yields no winners; otherwise the response is read as a [Map] whose values of type
 * [CustomActionWinner] are sorted by their winner id.
 */
private fun winnersOf(json: String): ActionResult.GetPromoWinners {
    // Any payload whose trimmed text starts with "[" means no winners, so "[]" and " [{...}] "
    // both give an empty list.
    val listIdentifier = "["
    return when {
        json.trim().startsWith(listIdentifier) -> ActionResult.GetPromoWinners(emptyList())
        else -> {
            // Map keys are discarded and only the values are kept, sorted ascending by winnerId,
            // so ids 7, 2, 5 come out as 2, 5, 7.
            val customActionWinners: Map<String, CustomActionWinner> = provideGson()
                .fromJson(json, PromoWinnersMapType().type)
            ActionResult.GetPromoWinners(
                winners = customActionWinners.values.sortedWith(WinnerIdComparator<CustomActionWinner>()),
            )
        }
    }
}
