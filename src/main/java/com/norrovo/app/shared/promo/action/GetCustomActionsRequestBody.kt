/*
 * Fetches active custom promo actions through ActionService and turns the HTTP response into a
 * BaseResult. A 2xx body is first read as an ErrorResponse, so a success status can still carry an
 * application error. If it is not flagged as one, the body is parsed into GetActionsResponse and
 * wrapped as ActionResult.GetCustomActions. Non-2xx responses always end as BaseResult.Error, and
 * the two connection exceptions are mapped to error types.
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
import com.norrovo.app.shared.promo.PromoType
import timber.log.Timber

internal suspend fun getCustomActionsRequestBody(service: ActionService): BaseResult {
    return try {
        val response = service.getActions(
            GetActionsRequest(
                promoTypes = listOf(PromoType.CUSTOM),
                status = 1,
            ),
        )

        val gson = provideGson()
        if (response.isSuccessful) {
            // A null body falls back to status UNKNOWN and malformed JSON to a default
            // ErrorResponse, so this step never throws and isError alone picks the branch below.
            val errorResponse = try {
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (exception: JsonSyntaxException) {
                ErrorResponse()
            }

            // Left unassigned here; each path below assigns both exactly once before returning, as
            // Kotlin's definite-assignment check requires.
            val errorType: ErrorType?
            val remoteMessage: String?
            with(errorResponse) {
                // onError
                if (isError) {
                    Timber.d("onError: $this")
                    errorType = this.toErrorType()
                    remoteMessage = this.remoteMessage
                    return BaseResult.Error(
                        type = errorType,
                        remoteMessage = remoteMessage
                    )
                } else if (GetActionsResponse::class.java == String::class.java) {
                    Timber.d("onSuccess: ${response.body() as String}")
                    val successResponse = response.body() as GetActionsResponse
                    // onSuccess
                    return ActionResult.GetCustomActions(actions = successResponse.actions ?: emptyList())
                } else {
                    val onSuccessResponse: GetActionsResponse
                    try {
                        // The TypeToken subclass keeps the GetActionsResponse type at runtime so
                        // Gson can build it.
                        val genericType = GetCustomActionsResponseType().type
                        onSuccessResponse = gson.fromJson(response.body(), genericType)
                    } catch (exception: JsonSyntaxException) {
                        // A body that passed the ErrorResponse check but does not fit
                        // GetActionsResponse is returned as an error with status UNKNOWN instead
                        // of being thrown.
                        Timber.e(exception, "Failed to parse success response: ${response.body()}")
                        val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                        errorType = errorResponse.toErrorType()
                        remoteMessage = errorResponse.remoteMessage
                        return BaseResult.Error(
                            type = errorType,
                            remoteMessage = remoteMessage,
                        )
                    }
                    Timber.d("onSuccess: $onSuccessResponse")
                    // A missing actions field yields an empty list, so callers never receive null
                    // actions.
                    return ActionResult.GetCustomActions(actions = onSuccessResponse.actions ?: emptyList())
                }
            }
        } else {
            // Read once into a string so the same text can be parsed and later logged.
            val errorBody = response.errorBody()?.string()
            val errorResponse = try {
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (exception: JsonSyntaxException) {
                // Error bodies that are missing or not valid JSON still produce an error derived
                // from the HTTP status code.
                ErrorResponse(status = response.code().toHttpStatus())
            }

            with(errorResponse) {
                Timber.e("onError: $this")
                // The raw body is logged only when the parsed object is not flagged as an error,
                // but the result is still Error.
                if (!this.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                val errorType = this.toErrorType()
                val remoteMessage = this.remoteMessage
                return BaseResult.Error(
                    type = errorType,
                    remoteMessage = remoteMessage,
                )
            }
        }
    } catch (noInternetConnectionException: NoInternetConnectionException) {
        // Only these two exceptions are caught here; a server-connection failure has no dedicated
        // type and maps to UNKNOWN.
        Timber.w(noInternetConnectionException)
        BaseResult.Error(type = ErrorType.NO_INTERNET_CONNECTION)
    } catch (noServerConnectionException: NoServerConnectionException) {
        Timber.w(noServerConnectionException)
        BaseResult.Error(type = ErrorType.UNKNOWN)
    }
}
