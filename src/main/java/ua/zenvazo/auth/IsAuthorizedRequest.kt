/*
 * Asks the server whether the given session is still authorized and maps the answer onto
 * AuthResult. Parsing uses the same two-step scheme as the phone login: a 2xx body is first read
 * as ErrorResponse, and only a non-error body counts as authorized. Connection failures give
 * BaseResult.Error rather than NotAuthorized, so callers can tell being offline apart from being
 * logged out.
 */
package ua.zenvazo.auth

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

internal suspend fun AuthRepo.isAuthorizedRequest(session: AuthSession): BaseResult {
    val response = try {
        service.isAuthorized()
    } catch (e: NoInternetConnectionException) {
        Timber.w(e)
        return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
    } catch (e: NoServerConnectionException) {
        Timber.w(e)
        return BaseResult.Error(ErrorType.UNKNOWN)
    }
    val gson = provideGson()
    return if (response.isSuccessful) {
        val errorResponse = try {
            gson.fromJson(response.body(), ErrorResponse::class.java)
                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
        } catch (e: JsonSyntaxException) {
            ErrorResponse()
        }
        // An error envelope inside a 2xx body yields NotAuthorized, not an Error result.
        if (errorResponse.isError) {
            Timber.d("onError: $errorResponse")
            AuthResult.NotAuthorized
        } else {
            Timber.d("onSuccess: ${response.body()}")
            // The cast fails on a missing body.
            val body = response.body() as String
            // The session passed in is returned unchanged; nothing from the body is used.
            AuthResult.Authorized(session)
        }
    } else {
        val errorBody = response.errorBody()?.string()
        val errorResponse = try {
            gson.fromJson(errorBody, ErrorResponse::class.java)
                ?: ErrorResponse(status = response.code().toHttpStatus())
        } catch (e: JsonSyntaxException) {
            ErrorResponse(status = response.code().toHttpStatus())
        }
        Timber.e("onError: $errorResponse")
        if (!errorResponse.isError) {
            Timber.e("Unknown HTTP error body: $errorBody")
        }
        // The parsed error is only logged, so every non-2xx code, including server faults, ends as
        // NotAuthorized.
        AuthResult.NotAuthorized
    }
}
