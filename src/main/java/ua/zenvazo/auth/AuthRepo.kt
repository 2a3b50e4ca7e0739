/*
 * Exposes authentication as suspend functions that return BaseResult, built on a stored session, a
 * Google credential manager and an HTTP service. Most public methods switch to Dispatchers.IO and
 * hand off to request helpers, while confirmLoginEmail does its response handling inline, turning
 * caught exceptions, 2xx error payloads and non-2xx bodies into BaseResult.Error. Session state
 * lives in authPreferences: isAuthorized and wasAuthorized read it, logout clears it, and
 * saveSession replaces it. Google results other than the expected success case are returned to the
 * caller unchanged.
 */
package ua.zenvazo.auth

import com.google.gson.JsonSyntaxException
import com.norrovo.app.shared.analytics.AnalyticsEvent
import com.norrovo.app.shared.analytics.AnalyticsManager
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.DeviceManager
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.utils.generateTempId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import ua.zenvazo.auth.google.GoogleAuthManager
import ua.zenvazo.auth.google.GoogleResult
import ua.zenvazo.auth.sms.SmsConfirmRequest

/**
 * Wraps every auth endpoint and maps each outcome to a BaseResult. Network failures, error
 * payloads inside 2xx responses and non-2xx responses all become BaseResult.Error. Calls run on
 * Dispatchers.IO, and the successful login flows persist the session through authPreferences.
 * The requests themselves are the AuthRepo extensions beside this file (RequestLogin.kt, …).
 */
class AuthRepo(
    internal val service: AuthService,
    private val authPreferences: AuthPreferences,
    private val deviceManager: DeviceManager,
    private val googleAuthManager: GoogleAuthManager,
    internal val analyticsManager: AnalyticsManager,
) {

    suspend fun isAuthorized(): BaseResult {
        // Without a stored session the server is never asked.
        val authSession = authPreferences.getAuthSession() ?: return AuthResult.NotAuthorized
        // The stored session is handed to isAuthorizedRequest, and the check runs on
        // Dispatchers.IO.
        return withContext(Dispatchers.IO) { isAuthorizedRequest(authSession) }
    }

    /**
     * Unlike isAuthorized this is not suspending and makes no request, so a stored session the
     * server would reject still yields WasAuthorized.
     */
    fun wasAuthorized(): BaseResult =
        if (authPreferences.getAuthSession() == null) AuthResult.NotAuthorized
        else AuthResult.WasAuthorized

    suspend fun loginWithCredentials(): BaseResult {
        // Restored credentials log in with saveCredentials = false, so the credentials just
        // restored are not written back; Cancel and NoCredentials map to auth results, and any
        // other GoogleResult is returned as is.
        return when (val credentialsResult = googleAuthManager.restoreCredentials()) {
            is GoogleResult.RestoreCredentials -> {
                login(
                    email = credentialsResult.email,
                    password = credentialsResult.password,
                    saveCredentials = false
                )
            }

            is GoogleResult.Cancel -> AuthResult.CancelLoginWithCredentials
            is GoogleResult.NoCredentials -> AuthResult.NoCredentials
            else -> credentialsResult
        }
    }

    suspend fun login(
        email: String,
        password: String,
        saveCredentials: Boolean,
    ): BaseResult {
        // Saving happens before the request and on the caller's dispatcher, so the credentials
        // stay saved even if the login then fails.
        if (saveCredentials) googleAuthManager.saveCredentials(email, password)
        return withContext(Dispatchers.IO) { requestLogin(email, password) }
    }

    suspend fun loginWithGoogle(): BaseResult {
        return withContext(Dispatchers.IO) {
            // googleAuthManager.login also runs inside the IO context, and only a
            // GoogleResult.Login goes on to loginWithGoogleRequest.
            when (val googleAccountResult = googleAuthManager.login()) {
                is GoogleResult.Login -> loginWithGoogleRequest(googleAccountResult)
                else -> googleAccountResult
            }
        }
    }

    suspend fun logout(): BaseResult {
        return withContext(Dispatchers.IO) {
            // The local session is cleared before the Google sign-out, and Logout is returned
            // without any call to service.
            authPreferences.clearAuthSession()
            googleAuthManager.logout()
            AuthResult.Logout
        }
    }

    suspend fun register(
        name: String,
        surname: String,
        phone: String,
        email: String,
        password: String,
        birthdate: String
    ): BaseResult = withContext(Dispatchers.IO) {
        // Arguments are positional and in a different order from the parameters, with password and
        // email first; reordering either list alone would silently swap same-typed strings.
        registerRequest(password, email, name, surname, phone, birthdate)
    }

    /**
     * A RequestSmsCall is built around this repository and invoked at once.
     */
    suspend fun requestSms(phone: String): BaseResult =
        withContext(Dispatchers.IO) { RequestSmsCall(this@AuthRepo, phone)() }

    suspend fun confirmLoginEmail(
        userId: Long,
        smsCode: String
    ): BaseResult =
        withContext(Dispatchers.IO) {
            val confirmLoginEmailResponse = try {
                // userId is sent as a string together with the device UUID and the code.
                service.confirmSms(
                    SmsConfirmRequest(
                        code = smsCode,
                        userId = userId.toString(),
                        uuid = deviceManager.UUID
                    )
                )
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                // Returning from withContext skips all parsing; no internet maps to
                // NO_INTERNET_CONNECTION, a lost server connection to UNKNOWN, and other
                // exceptions propagate to the caller.
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            if (confirmLoginEmailResponse.isSuccessful) {
                // A successful HTTP response may still carry an error payload
                val errorResponse = try {
                    // fromJson returns null for a null or empty body, which becomes an
                    // ErrorResponse with status UNKNOWN, while malformed JSON yields a default
                    // ErrorResponse.
                    gson.fromJson(confirmLoginEmailResponse.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                // Whether those fallbacks count as errors is up to ErrorResponse.isError; a body
                // that parses to a non-error response is taken as success.
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    Timber.d("onSuccess: ${confirmLoginEmailResponse.body()}")
                    confirmLoginEmailResponse.body() as String
                    // Analytics are sent only on this path, after the body was checked for an
                    // error payload; no session is saved here.
                    analyticsManager.sendEvent(AnalyticsEvent.LoginEmailPassword())
                    AuthResult.ConfirmLoginEmail
                }
            } else {
                // errorBody().string() consumes the body, so it is read once and reused for the
                // log below.
                val errorBody = confirmLoginEmailResponse.errorBody()?.string()
                val errorResponse = try {
                    // A missing or unparseable body falls back to the HTTP code, e.g. a 503 with
                    // an empty body gives ErrorResponse(status = 503.toHttpStatus()).
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = confirmLoginEmailResponse.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = confirmLoginEmailResponse.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                // Even when the parsed body reports no error, an Error result is still returned,
                // so a non-2xx response never counts as success.
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }

    /**
     * IsNewEmail is returned only for a success response whose body holds no error.
     */
    suspend fun isNewEmail(email: String): BaseResult =
        withContext(Dispatchers.IO) { requestIsNewEmail(email) }

    /**
     * Confirms an SMS code against the phone number. On success the token of the response becomes
     * the new session.
     */
    suspend fun confirmLoginPhone(
        phone: String,
        smsCode: String,
    ): BaseResult =
        withContext(Dispatchers.IO) { confirmLoginPhoneRequest(smsCode, phone) }

    /**
     * Asks the server to handle the password for this email. Success carries no data beyond
     * RequestPassword.
     */
    suspend fun requestPassword(email: String): BaseResult =
        withContext(Dispatchers.IO) { RequestPasswordCall(this@AuthRepo, email)() }

    // Private Methods
    internal fun saveSession(token: String) {
        // Any previous session is replaced. tempId is derived from the token, so the two always
        // change together.
        authPreferences.setAuthSession(
            AuthSession(
                token = token,
                tempId = generateTempId(token)
            )
        )
    }
}
