/*
 * Sends a Google ID token to the auth service and turns the HTTP response into a BaseResult.
 * Connection exceptions become errors at once. A 2xx body is first parsed as an ErrorResponse,
 * because the server can report an error inside a successful response, and only then as a
 * GoogleResponse. Non-2xx responses parse the error body and fall back to the HTTP status code.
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
import ua.zenvazo.auth.google.GoogleRequest
import ua.zenvazo.auth.google.GoogleResponse
import ua.zenvazo.auth.google.GoogleResult

suspend fun AuthRepo.loginWithGoogleRequest(googleLoginResult: BaseResult): BaseResult {
    // The caller must pass a GoogleResult.Login, since any other BaseResult makes this cast throw.
    val request = GoogleRequest(tokenId = (googleLoginResult as GoogleResult.Login).tokenId)

    // Only the two connection exceptions are caught here, so any other exception from the service
    // reaches the caller.
    val loginWithGoogleResponse = try {
        service.loginWithGoogle(googleRequest = request)
    } catch (e: NoInternetConnectionException) {
        Timber.w(e)
        return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
    } catch (e: NoServerConnectionException) {
        Timber.w(e)
        return BaseResult.Error(ErrorType.UNKNOWN)
    }
    val gson = provideGson()

    return if (loginWithGoogleResponse.isSuccessful) {
        val errorResponse: ErrorResponse? = try {
            // A null body makes fromJson return null, so the elvis gives an UNKNOWN-status
            // ErrorResponse; malformed JSON gives a default ErrorResponse instead.
            gson.fromJson(loginWithGoogleResponse.body(), ErrorResponse::class.java)
                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
        } catch (e: JsonSyntaxException) {
            ErrorResponse()
        }
        if (errorResponse?.isError == true) {
            Timber.d("onError: $errorResponse")
            BaseResult.Error(
                errorResponse.toErrorType(),
                errorResponse.remoteMessage
            )
        } else {
            val googleResponse = try {
                gson.fromJson(
                    loginWithGoogleResponse.body(),
                    object : TypeToken<GoogleResponse>() {}.type
                ) as GoogleResponse
            } catch (e: JsonSyntaxException) {
                Timber.e(e, "Failed to parse success response: ${loginWithGoogleResponse.body()}")
                val parseErrorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                return BaseResult.Error(
                    type = parseErrorResponse.toErrorType(),
                    remoteMessage = parseErrorResponse.remoteMessage
                )
            }

            Timber.d("onSuccess: $googleResponse")
            // Token and user are both required; if either is missing, the result is GOOGLE_AUTH
            // and no session is saved.
            if (googleResponse.token == null || googleResponse.user == null) {
                BaseResult.Error(type = ErrorType.GOOGLE_AUTH)
            } else {
                // The session is stored before the analytics event is sent and the login result is
                // returned.
                saveSession(googleResponse.token)
                analyticsManager.sendEvent(AnalyticsEvent.LoginGoogle())
                AuthResult.Login(user = googleResponse.user.toUiUser(), needSms = false)
            }
        }
    } else {
        // The error body is read once into a string, because it is then used both for parsing and
        // for logging.
        val errorBodyString = loginWithGoogleResponse.errorBody()?.string()
        val errorResponse: ErrorResponse? = try {
            gson.fromJson(
                errorBodyString,
                ErrorResponse::class.java
            ) ?: ErrorResponse(status = loginWithGoogleResponse.code().toHttpStatus())
        } catch (e: JsonSyntaxException) {
            // For example, a 500 response with a non-JSON body throws JsonSyntaxException here, so
            // the status comes from code 500.
            ErrorResponse(status = loginWithGoogleResponse.code().toHttpStatus())
        }

        Timber.e("onError: $errorResponse")

        if (errorResponse?.isError == true) {
            // OK
        } else {
            Timber.e("Unknown HTTP error body: $errorBodyString")
        }

        // Every path of the try above yields a non-null ErrorResponse, so this !! cannot throw.
        BaseResult.Error(
            type = errorResponse!!.toErrorType(),
            remoteMessage = errorResponse.remoteMessage
        )
    }
}
