/*
 * Loads one page of promo actions through repo.service and turns the HTTP outcome into a
 * BaseResult. invoke first asks repo.pager whether the last page is reached and, if so, returns
 * the pager's items without a network call. Otherwise createRequest runs on the IO dispatcher and
 * asks the pager for the next page number. It then checks both successful and failed bodies for an
 * ErrorResponse before passing the validated actions back to the pager, whose result becomes the
 * returned data.
 */
package com.norrovo.app.shared.promo.action

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class GetActionsBlock(
    val repo: ActionRepo,
    val loadNext: Boolean
) {

    suspend operator fun invoke(): BaseResult {
        if (repo.pager.isLastPage(loadNext)) {
            val items = repo.pager.items
            return ActionResult.GetActions(items)
        }
        // The network call and JSON parsing run on the IO dispatcher, off the caller's thread.
        return withContext(Dispatchers.IO) { createRequest(loadNext) }
    }

    /**
     * The loadNext parameter shadows the property of the same name; invoke passes the property's
     * value in.
     */
    private suspend fun createRequest(loadNext: Boolean): BaseResult {
        // Only the network call itself is guarded against connection failures
        val response = try {
            // The page number is computed inside the try block. Any exception other than the two
            // caught below propagates out of invoke.
            val request = GetActionsRequest(
                page = repo.pager.getNextPage(loadNext)
            )
            repo.service.getActions(request)
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.UNKNOWN)
        }
        val gson = provideGson()

        return if (response.isSuccessful) {
            // Even a successful HTTP response is first read as an ErrorResponse, so that an error
            // flagged in the body still becomes a BaseResult.Error.
            val errorResponse = try {
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (e: JsonSyntaxException) {
                ErrorResponse()
            }

            if (errorResponse.isError) {
                Timber.d("onError: $errorResponse")
                return BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
            if (GetActionsResponse::class.java == String::class.java) {
                Timber.d("onSuccess: ${response.body()}")
                @Suppress("UNCHECKED_CAST")
                val successResponse = response.body() as GetActionsResponse
                val newActions = successResponse.actions?.map { it.validate(); it } ?: listOf()
                val data = repo.pager.nextPage(loadNext, newActions)
                return ActionResult.GetActions(data)
            }

            val successResponse = try {
                gson.fromJson<GetActionsResponse>(
                    response.body(),
                    object : TypeToken<GetActionsResponse>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                // Handle the specific case where the success response is malformed JSON for GetActionsResponse
                Timber.e(e, "Failed to parse success response: ${response.body()}")

                // A success body that cannot be parsed as GetActionsResponse is reported as an
                // UNKNOWN-status error instead of throwing.
                val fallbackErrorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                return BaseResult.Error(fallbackErrorResponse.toErrorType(), fallbackErrorResponse.remoteMessage)
            }
            Timber.d("onSuccess: $successResponse")
            // validate is called on each action, and the same action is kept. A null actions list
            // becomes an empty list, so the pager is still called.
            val newActions = successResponse.actions?.map { it.validate(); it } ?: listOf()
            val data = repo.pager.nextPage(loadNext, newActions)
            ActionResult.GetActions(data)
        } else {
            // The error body is read once into a string, which is reused for parsing and for the
            // log line below.
            val errorBodyString = response.errorBody()?.string()
            val errorResponse = try {
                // If the body is absent or not JSON, the HTTP status code is mapped through
                // toHttpStatus to build the ErrorResponse.
                gson.fromJson(errorBodyString, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus()) // Fallback
            } catch (e: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus()) // Fallback if error body isn't JSON
            }

            Timber.e("onError: $errorResponse")
            // The result is still an Error, even when the parsed body is not flagged as an error,
            // because the HTTP call itself failed.
            if (!errorResponse.isError) {
                Timber.e("Unknown HTTP error body: $errorBodyString")
            }
            return BaseResult.Error(
                errorResponse.toErrorType(),
                errorResponse.remoteMessage
            )
        }
    }
}
