/*
 * Sends email and password to the login endpoint and maps the reply to a BaseResult. A successful
 * HTTP body is first read as ErrorResponse. If that payload is not flagged as an error, the body
 * is read again as LoginResponse through LoginResponseTypeToken, any token is stored with
 * saveSession, and AuthResult.Login carries the UI user and whether an SMS step follows. Error
 * payloads and non-success responses become BaseResult.Error with the payload's error type and
 * remote message, and connection exceptions become NO_INTERNET_CONNECTION or UNKNOWN.
 */
package ua.zenvazo.auth

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.norrovo.app.shared.analytics.AnalyticsEvent
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.modules.provideGson
import timber.log.Timber
import ua.zenvazo.auth.login.LoginRequest
import ua.zenvazo.auth.login.LoginResponse

suspend fun AuthRepo.requestLogin(email: String, password: String): BaseResult {
    try {
        return service.login(
            LoginRequest(
                login = email,
                password = password
            )
        ).let { response ->
            val gson: Gson = provideGson()
            return if (response.isSuccessful) {
                // A successful response may still carry an error payload
                var errorResponse = try {
                    gson.fromJson(
                        response.body(),
                        ErrorResponse::class.java
                    ) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (ex: JsonSyntaxException) {
                    ErrorResponse()
                }

                if (!errorResponse.isError) {
                    // The same body is parsed a second time as the login payload. A syntax failure
                    // here returns an UNKNOWN-status error from the whole function, not just from
                    // the catch block.
                    val successResponse = try {
                        gson.fromJson<LoginResponse>(
                            response.body(),
                            LoginResponseTypeToken().type
                        )
                    } catch (ex: JsonSyntaxException) {
                        Timber.e(ex, "Failed to parse success response: ${response.body()}")
                        errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                        return BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                    }
                    Timber.d("onSuccess: $successResponse")
                    // The token is saved before the check below, so a response with both a token
                    // and needSms still stores the session.
                    successResponse.token?.let { token ->
                        saveSession(token)
                    }
                    // With neither a token nor an SMS step there is nothing to continue with, so
                    // the login is reported as UNKNOWN.
                    if (successResponse.token == null && !successResponse.needSms) {
                        return BaseResult.Error(ErrorType.UNKNOWN)
                    }
                    // The analytics event is sent only when login finished without an SMS step.
                    if (!successResponse.needSms) {
                        analyticsManager.sendEvent(AnalyticsEvent.LoginEmailPassword())
                    }
                    AuthResult.Login(successResponse.user.toUiUser(), successResponse.needSms)
                } else {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                }
            } else {
                val body = response.errorBody()?.string()
                // The HTTP code supplies the status when the error body is absent or not valid
                // JSON.
                val errorResponse = try {
                    gson.fromJson(
                        body,
                        ErrorResponse::class.java
                    ) ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (ex: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                // When the parsed body is not flagged as an error, the raw text is logged so the
                // unexpected payload can be inspected.
                if (!errorResponse.isError)
                    Timber.e("Unknown HTTP error body: $body")
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }
    } catch (e: NoInternetConnectionException) {
        // Connection failures are turned into error results instead of propagating to the caller.
        Timber.w(e)
        return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
    } catch (e: NoServerConnectionException) {
        Timber.w(e)
        return BaseResult.Error(ErrorType.UNKNOWN)
    }
}
