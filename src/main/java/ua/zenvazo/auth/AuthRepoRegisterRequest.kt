/*
 * Builds a RegisterRequest from the form fields, sends it through service.register and maps the
 * outcome to a BaseResult, with the same error handling as the Google login flow. A 2xx body is
 * checked for an embedded ErrorResponse. Otherwise success returns AuthResult.Register after
 * sending the Register analytics event, and nothing is parsed from the body.
 */
package ua.zenvazo.auth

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
import ua.zenvazo.auth.register.RegisterRequest

suspend fun AuthRepo.registerRequest(
    password: String,
    email: String,
    name: String,
    surname: String,
    phone: String,
    birthdate: String
): BaseResult {
    // The arguments are positional, so their order must match RegisterRequest's constructor; email
    // and password are each passed twice, and the platform string comes last.
    val request = RegisterRequest(
        birthdate,
        password,
        email,
        surname,
        email,
        name,
        password,
        phone,
        "android",
    )

    val registerResponse = try {
        service.register(registerRequest = request)
    } catch (e: NoInternetConnectionException) {
        Timber.w(e)
        return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
    } catch (e: NoServerConnectionException) {
        Timber.w(e)
        return BaseResult.Error(ErrorType.UNKNOWN)
    }
    val gson = provideGson()

    return if (registerResponse.isSuccessful) {
        val errorResponse: ErrorResponse? = try {
            gson.fromJson(registerResponse.body(), ErrorResponse::class.java)
                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
        } catch (e: JsonSyntaxException) {
            ErrorResponse()
        }
        if (errorResponse?.isError == true) {
            Timber.d("onError: $errorResponse")
            BaseResult.Error(
                type = errorResponse.toErrorType(),
                remoteMessage = errorResponse.remoteMessage
            )
        } else {
            // A String success body is taken as is, without parsing
            Timber.d("onSuccess: ${registerResponse.body()}")
            // This cast throws if the body is null, so AuthResult.Register is reached only with a
            // non-null String body.
            registerResponse.body() as String

            // The also block sends the analytics event and then returns the Register object
            // unchanged.
            AuthResult.Register.also {
                analyticsManager.sendEvent(AnalyticsEvent.Register())
            }
        }
    } else {
        val errorBodyString = registerResponse.errorBody()?.string()
        val errorResponse: ErrorResponse? = try {
            gson.fromJson(errorBodyString, ErrorResponse::class.java)
                ?: ErrorResponse(status = registerResponse.code().toHttpStatus())
        } catch (e: JsonSyntaxException) {
            // For example, a 404 with an HTML body fails to parse, so the status is taken from
            // code 404.
            ErrorResponse(status = registerResponse.code().toHttpStatus())
        }

        Timber.e("onError: $errorResponse")

        if (errorResponse?.isError == true) {
            // OK
        } else {
            Timber.e("Unknown HTTP error body: $errorBodyString")
        }

        // Both branches of the try produce a non-null ErrorResponse, so this !! cannot throw.
        BaseResult.Error(
            type = errorResponse!!.toErrorType(),
            remoteMessage = errorResponse.remoteMessage
        )
    }
}
