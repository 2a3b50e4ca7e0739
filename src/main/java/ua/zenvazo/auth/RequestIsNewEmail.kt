/*
 * Asks the service whether an email is unused and maps the outcome to a BaseResult. An HTTP
 * success whose body, read as ErrorResponse, is not flagged by isError yields
 * AuthResult.IsNewEmail. A success carrying an error payload yields EMAIL_EXISTS, and so does
 * every non-success HTTP response. The two connection exceptions become NO_INTERNET_CONNECTION or
 * UNKNOWN errors rather than escaping.
 */
package ua.zenvazo.auth

import com.google.gson.Gson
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

suspend fun AuthRepo.requestIsNewEmail(email: String): BaseResult {
    try {
        return service.isNewEmail(email).let { response ->
            val gson: Gson = provideGson()
            if (response.isSuccessful) {
                // A successful response may still carry an error payload
                var errorResponse = try {
                    // A null body makes Gson return null, so the elvis fallback with an UNKNOWN
                    // status is used.
                    gson.fromJson(
                        response.body(),
                        ErrorResponse::class.java
                    ) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (ex: JsonSyntaxException) {
                    ErrorResponse()
                }

                if (!errorResponse.isError) {
                    Timber.d("onSuccess: ${response.body()}")
                    response.body() as String
                    return AuthResult.IsNewEmail
                } else {
                    Timber.d("onError: $errorResponse")
                    return BaseResult.Error(ErrorType.EMAIL_EXISTS)
                }
            } else {
                val body = response.errorBody()?.string()
                // When the error body is absent or not valid JSON, the status comes from the HTTP
                // code through toHttpStatus.
                val errorResponse = try {
                    gson.fromJson(
                        body,
                        ErrorResponse::class.java
                    ) ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (ex: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                // A body that parsed but is not flagged as an error is logged raw so the
                // unexpected payload can be inspected.
                if (!errorResponse.isError)
                    Timber.e("Unknown HTTP error body: $body")
                // The parsed payload does not change the result here: any non-success response is
                // reported as an existing email.
                return BaseResult.Error(ErrorType.EMAIL_EXISTS)
            }
        }
    } catch (e: NoInternetConnectionException) {
        // These two connection exceptions are turned into error results instead of propagating to
        // the caller.
        Timber.w(e)
        return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
    } catch (e: NoServerConnectionException) {
        Timber.w(e)
        return BaseResult.Error(ErrorType.UNKNOWN)
    }
}
