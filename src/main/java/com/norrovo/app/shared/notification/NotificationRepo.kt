/*
 * Wraps notification settings and device-token registration in suspend calls that run on the IO
 * dispatcher and return a BaseResult. The enabled flag is stored in NotificationPreferences and
 * paired with a change to the FCM topic subscription. sendToken posts the token through
 * NotificationService and turns connection exceptions, HTTP error bodies and errors reported
 * inside a 2xx body into BaseResult.Error. Otherwise it returns NotificationResult.SendToken.
 */
package com.norrovo.app.shared.notification

import com.google.gson.JsonSyntaxException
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

class NotificationRepo(
    private val service: NotificationService,
    private val preferences: NotificationPreferences,
) {

    // region Notifications
    // -------------------------------------------------------------------------------------------------------------------------------------------------

    suspend fun setNotificationEnabled(enabled: Boolean): BaseResult = withContext(Dispatchers.IO) {
        // Save preference.
        preferences.isNotificationEnabled = enabled

        // Manage FCM topic subscription.
        if (enabled) NotificationFirebaseService.subscribeTopic() else NotificationFirebaseService.unsubscribeTopic()
        // The same singleton result is returned whichever way enabled goes, so callers can't tell
        // from it which branch ran.
        return@withContext NotificationResult.SetNotificationEnabled
    }

    fun isNotificationEnabled(): Boolean {
        // Reads the stored flag directly, without switching dispatcher and without checking the
        // actual topic subscription.
        return preferences.isNotificationEnabled
    }

    // -------------------------------------------------------------------------------------------------------------------------------------------------
    // endregion


    // region Devices
    // -------------------------------------------------------------------------------------------------------------------------------------------------

    suspend fun sendToken(token: String): BaseResult {
        return withContext(Dispatchers.IO) {

            // Catch connection exceptions.
            val response = try {
                service.sendToken(SendTokenRequest(token))
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                // Both connection failures return early from withContext, so no Gson parsing
                // happens.
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                // A server connection failure has no ErrorType of its own here and is reported as
                // UNKNOWN.
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }

            // Get Gson instance.
            val gson = provideGson()

            // Catch HTTP errors.
            if (!response.isSuccessful) {
                // errorBody may be null. Gson returns null for null or empty input, and the elvis
                // below then builds the ErrorResponse from the status code alone, e.g. a bare 404
                // via toHttpStatus.
                val string = response.errorBody()?.string()

                // Try to parse response as ErrorResponse, or create one from code if it can't be parsed.
                val errorResponse = try {
                    gson.fromJson(string, ErrorResponse::class.java) ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")

                // A body that parsed but doesn't flag itself as an error is logged raw for
                // inspection. The call still ends in BaseResult.Error.
                if (!errorResponse.isError) Timber.e("Unknown HTTP error body: $string")
                return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }

            // Parse the success body as an ErrorResponse to detect errors reported in it.
            val errorResponse = try {
                // A null or empty 2xx body parses to null and becomes an UNKNOWN-status
                // ErrorResponse, while malformed JSON falls back to a default ErrorResponse().
                // Whether either counts as an error is decided by isError.
                gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (e: JsonSyntaxException) {
                ErrorResponse()
            }

            // Check if there was an error parsing the response or the response had an error.
            return@withContext if (errorResponse.isError) {
                Timber.d("onError: $errorResponse")
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            } else {
                Timber.d("onSuccess: ${response.body()}")
                // A successful response must carry a body.
                response.body() as String
                // The success result carries no data, and this method does not keep the token.
                NotificationResult.SendToken
            }
        }
    }

    // -------------------------------------------------------------------------------------------------------------------------------------------------
    // endregion
}
