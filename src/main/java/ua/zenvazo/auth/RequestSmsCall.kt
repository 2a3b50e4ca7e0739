/*
 * Requests an SMS for one phone number and maps the HTTP outcome to a BaseResult, using the same
 * flow as the password reset call. Connection exceptions become errors before any response exists.
 * A 2xx body is still parsed as an ErrorResponse, so an error payload can override the success
 * code. A non-2xx error body is parsed with a fallback to the HTTP status code.
 */
package ua.zenvazo.auth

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
import retrofit2.Response
import timber.log.Timber
import ua.zenvazo.auth.sms.SmsRequest

internal class RequestSmsCall(
    private val repo: AuthRepo,
    private val phone: String
) {
    /**
     * Each catch returns, so response is assigned below; other exceptions from requestSms reach
     * the caller.
     */
    suspend operator fun invoke(): BaseResult {
        val response: Response<String>
        try {
            response = repo.service.requestSms(SmsRequest(phone))
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            // A server connection failure maps to UNKNOWN rather than to a connectivity error.
            return BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()

        return if (response.isSuccessful) {
            // A null or empty body makes Gson return null, giving status UNKNOWN; malformed JSON
            // gives a default ErrorResponse.
            val configResponse = try {
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (e: JsonSyntaxException) {
                ErrorResponse()
            }

            // Only isError decides, so a body without an error flag is treated as success.
            if (configResponse.isError) {
                Timber.d("onError: $configResponse")
                BaseResult.Error(configResponse.toErrorType(), configResponse.remoteMessage)
            } else {
                // Logs the raw body and returns AuthResult.RequestSms without further parsing.
                if (String::class == String::class) {
                    Timber.d("onSuccess: ${response.body()}")
                    response.body() as String
                    return AuthResult.RequestSms
                }

                val result = try {
                    gson.fromJson<String>(
                        response.body(),
                        object : TypeToken<String>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body()}")
                    val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                }

                Timber.d("onSuccess: $result")
                AuthResult.RequestSms
            }
        } else {
            // The error body is read once as a string for both parsing and logging; null or bad
            // JSON falls back to response.code() through toHttpStatus.
            val errorBody = response.errorBody()?.string()
            val errorResponse = try {
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }

            Timber.e("onError: $errorResponse")
            // Without isError the result is still an Error, and the raw body is logged.
            if (!errorResponse.isError) {
                Timber.e("Unknown HTTP error body: $errorBody")
            }
            BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
        }
    }
}
