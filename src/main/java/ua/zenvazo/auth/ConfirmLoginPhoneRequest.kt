/*
 * Confirms a phone login by sending the SMS code and phone number, then turns the HTTP response
 * into a BaseResult. A 2xx body is first read as an ErrorResponse, because the server may report a
 * failure inside a successful reply. Only when that check does not flag an error is the body read
 * again as SmsLoginResponse. A present token is saved with saveSession before the login analytics
 * event is sent and AuthResult.ConfirmLoginPhone is returned. Transport failures, non-2xx codes,
 * and unparseable or token-less bodies all end as BaseResult.Error.
 */
package ua.zenvazo.auth

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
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
import ua.zenvazo.auth.sms.SmsLoginRequest
import ua.zenvazo.auth.sms.SmsLoginResponse

internal suspend fun AuthRepo.confirmLoginPhoneRequest(smsCode: String, phone: String): BaseResult {
    // Only the two connection exceptions are caught, and each returns early, so the code below
    // always has a response to inspect.
    val response = try {
        service.loginWithSms(
            SmsLoginRequest(
                smsCode,
                phone
            )
        )
    } catch (e: NoInternetConnectionException) {
        Timber.w(e)
        return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
    } catch (e: NoServerConnectionException) {
        Timber.w(e)
        return BaseResult.Error(ErrorType.UNKNOWN)
    }
    val gson = provideGson()
    return if (response.isSuccessful) {
        // A null parse result becomes an UNKNOWN-status response, while malformed JSON falls back
        // to a default-constructed ErrorResponse; the isError check below then decides the branch.
        val errorResponse = try {
            gson.fromJson(response.body(), ErrorResponse::class.java)
                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
        } catch (e: JsonSyntaxException) {
            ErrorResponse()
        }
        if (errorResponse.isError) {
            Timber.d("onError: $errorResponse")
            BaseResult.Error(errorResponse.toErrorType(), remoteMessage = errorResponse.remoteMessage)
        } else {
            // The same body is parsed a second time into the success type, and a syntax error
            // returns an UNKNOWN-status error instead of throwing.
            val loginResponse: SmsLoginResponse = try {
                gson.fromJson(response.body(), object : TypeToken<SmsLoginResponse>() {}.type)
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "Failed to parse success response: ${response.body()}")
                val parseError = ErrorResponse(status = HttpStatus.UNKNOWN)
                return BaseResult.Error(
                    type = parseError.toErrorType(),
                    remoteMessage = parseError.remoteMessage
                )
            }
            Timber.d("onSuccess: $loginResponse")
            val token: String? = loginResponse.token
            // A missing token returns before any session is saved or any event is sent.
            if (token == null) {
                return BaseResult.Error(ErrorType.UNKNOWN)
            }
            // The analytics event follows the save, so it is sent only after the session has been
            // stored.
            saveSession(token)
            analyticsManager.sendEvent(AnalyticsEvent.LoginPhone())
            AuthResult.ConfirmLoginPhone
        }
    } else {
        // The error body is read into a string once and reused for parsing and logging. When it is
        // null or not JSON, the status comes from the HTTP code, so a 500 with an HTML page
        // becomes ErrorResponse(status = 500.toHttpStatus()).
        val errorBody = response.errorBody()?.string()
        val errorResponse = try {
            gson.fromJson(errorBody, ErrorResponse::class.java)
                ?: ErrorResponse(status = response.code().toHttpStatus())
        } catch (e: JsonSyntaxException) {
            ErrorResponse(status = response.code().toHttpStatus())
        }
        Timber.e("onError: $errorResponse")
        // This only adds a log line when the parsed body does not mark itself as an error; the
        // result is still an Error.
        if (!errorResponse.isError) {
            Timber.e("Unknown HTTP error body: $errorBody")
        }
        BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
    }
}
