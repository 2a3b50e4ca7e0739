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
 */
class AuthRepo(
    private val service: AuthService,
    private val authPreferences: AuthPreferences,
    private val deviceManager: DeviceManager,
    private val googleAuthManager: GoogleAuthManager,
    private val analyticsManager: AnalyticsManager,
) {

    suspend fun isAuthorized(): BaseResult {
        // Without a stored session the server is never asked. Otherwise the stored token and this
        // device's UUID are sent together.
        val authSession = authPreferences.authSession ?: return AuthResult.NotAuthorized
        return withContext(Dispatchers.IO) {
            val isAuthorized = try {
                // Only these two exceptions become results. Any other exception thrown by the call
                // propagates to the caller.
                service.isAuthorised(
                    token = authSession.token,
                    request = IsAuthorisedRequest(deviceManager.getUUID())
                )
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                // An unreachable server is reported as UNKNOWN, which keeps NO_INTERNET_CONNECTION
                // for the device-side failure only.
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            // A 2xx status alone does not mean success. The body is first read as an
            // ErrorResponse, and the call counts as authorized only when that parse reports no
            // error.
            if (isAuthorized.isSuccessful) {
                val errorResponse = try {
                    // Gson returns null for a null or empty body, which falls back to an
                    // ErrorResponse with HttpStatus.UNKNOWN. A body that is not valid JSON for
                    // ErrorResponse lands in the catch and gets the default ErrorResponse instead.
                    gson.fromJson(isAuthorized.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    Timber.d("onSuccess: ${isAuthorized.body()}")
                    isAuthorized.body() as String
                    AuthResult.IsAuthorized
                }
            } else {
                // The error body is read once into a local because an OkHttp response body can
                // only be consumed once. The same string is parsed here and logged below.
                val errorBody = isAuthorized.errorBody()?.string()
                // If the error body is absent, empty or not parseable, the HTTP status code alone
                // decides the error type.
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = isAuthorized.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = isAuthorized.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                // This is reached when the error body parsed but carried no error marker. The raw
                // body is logged for diagnosis, and the result below is still an Error.
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }
    }

    /**
     * This is a local check only: it reports whether a session is stored, without asking the
     * server whether it is still valid.
     */
    fun wasAuthorized(): BaseResult =
        if (authPreferences.authSession == null) AuthResult.NotAuthorized
        else AuthResult.WasAuthorized

    suspend fun loginWithCredentials(): BaseResult {
        return when (val credentialsResult = googleAuthManager.restoreCredentials()) {
            is GoogleResult.RestoreCredentials -> {
                // Credentials restored from the store are passed with saveCredentials = false, so
                // they are not written straight back.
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
        // Credentials are saved before the request is made, so they are kept even when the server
        // rejects the login or the network call fails.
        if (saveCredentials) googleAuthManager.saveCredentials(email, password)
        return withContext(Dispatchers.IO) {
            val loginResponse = try {
                service.login(
                    LoginRequest(
                        email = email,
                        password = password
                    )
                )
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            if (loginResponse.isSuccessful) {
                val errorResponse = try {
                    gson.fromJson(loginResponse.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    Timber.d("onSuccess: ${loginResponse.body()}")
                    // The session is stored before the analytics event and before Login is
                    // returned, so a caller seeing Login can rely on authSession being set.
                    saveSession(loginResponse.body() as String)
                    analyticsManager.sendEvent(AnalyticsEvent.LoginEmailPassword())
                    AuthResult.Login
                }
            } else {
                val errorBody = loginResponse.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = loginResponse.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = loginResponse.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }
    }

    suspend fun loginWithGoogle(): BaseResult {
        return withContext(Dispatchers.IO) {
            // Google sign-in runs first, and only a GoogleResult.Login reaches the server. Any
            // other Google outcome is returned as is.
            when (val googleAccountResult = googleAuthManager.login()) {
                is GoogleResult.Login -> withContext(Dispatchers.IO) {
                    val googleLoginResponse = try {
                        service.loginWithGoogle(
                            GoogleLoginRequest(
                                idToken = googleAccountResult.token
                            )
                        )
                    } catch (e: NoInternetConnectionException) {
                        Timber.w(e)
                        // This label targets the inner withContext. The error becomes the value of
                        // the when branch and therefore the method's result.
                        return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
                    } catch (e: NoServerConnectionException) {
                        Timber.w(e)
                        return@withContext BaseResult.Error(ErrorType.UNKNOWN)
                    }
                    val gson = provideGson()
                    if (googleLoginResponse.isSuccessful) {
                        val errorResponse = try {
                            gson.fromJson(googleLoginResponse.body(), ErrorResponse::class.java)
                                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse()
                        }
                        if (errorResponse.isError) {
                            Timber.d("onError: $errorResponse")
                            BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                        } else {
                            Timber.d("onSuccess: ${googleLoginResponse.body()}")
                            saveSession(googleLoginResponse.body() as String)
                            analyticsManager.sendEvent(AnalyticsEvent.LoginGoogle())
                            AuthResult.Login
                        }
                    } else {
                        val errorBody = googleLoginResponse.errorBody()?.string()
                        val errorResponse = try {
                            gson.fromJson(errorBody, ErrorResponse::class.java)
                                ?: ErrorResponse(status = googleLoginResponse.code().toHttpStatus())
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse(status = googleLoginResponse.code().toHttpStatus())
                        }
                        Timber.e("onError: $errorResponse")
                        if (!errorResponse.isError) {
                            Timber.e("Unknown HTTP error body: $errorBody")
                        }
                        BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                    }
                }

                else -> googleAccountResult
            }
        }
    }

    suspend fun logout(): BaseResult {
        return withContext(Dispatchers.IO) {
            // The local session is cleared before the Google sign-out, and no server call is made,
            // so logout completes without a network connection.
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
    ): BaseResult {
        return withContext(Dispatchers.IO) {
            val signupResponse = try {
                // The email is sent both as a separate argument and inside the request body.
                service.signup(
                    email = email,
                    request = SignupRequest(
                        name = name,
                        surname = surname,
                        phone = phone,
                        email = email,
                        password = password,
                        birthdate = birthdate
                    )
                )
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            if (signupResponse.isSuccessful) {
                val errorResponse = try {
                    gson.fromJson(signupResponse.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    Timber.d("onSuccess: ${signupResponse.body()}")
                    // A successful signup logs the user in directly: the session is saved and
                    // AuthResult.Login is returned, the same result as a normal login.
                    saveSession(signupResponse.body() as String)
                    analyticsManager.sendEvent(AnalyticsEvent.SignUpEmailBirthdayPhone())
                    AuthResult.Login
                }
            } else {
                val errorBody = signupResponse.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = signupResponse.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = signupResponse.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }
    }

    suspend fun requestSms(phone: String): BaseResult {
        return withContext(Dispatchers.IO) {
            val requestSmsResponse = try {
                service.requestSms(phone)
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            if (requestSmsResponse.isSuccessful) {
                val errorResponse = try {
                    gson.fromJson(requestSmsResponse.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    Timber.d("onSuccess: ${requestSmsResponse.body()}")
                    // The raw success body is handed to the caller inside RequestSmsSuccess rather
                    // than being parsed here.
                    AuthResult.RequestSmsSuccess(requestSmsResponse.body() as String)
                }
            } else {
                val errorBody = requestSmsResponse.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = requestSmsResponse.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = requestSmsResponse.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }
    }

    /**
     * Confirms the SMS code for userId on this device. Unlike confirmLoginPhone, no session is
     * saved here, although the email login analytics event is still sent.
     */
    suspend fun confirmLoginEmail(
        userId: Long,
        smsCode: String
    ): BaseResult =
        withContext(Dispatchers.IO) {
            val confirmLoginEmailResponse = try {
                service.confirmSms(
                    SmsConfirmRequest(
                        smsCode = smsCode,
                        userId = userId.toString(),
                        uuid = deviceManager.getUUID()
                    )
                )
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            if (confirmLoginEmailResponse.isSuccessful) {
                // A successful HTTP response may still carry an error payload
                val errorResponse = try {
                    gson.fromJson(confirmLoginEmailResponse.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    Timber.d("onSuccess: ${confirmLoginEmailResponse.body()}")
                    confirmLoginEmailResponse.body() as String
                    analyticsManager.sendEvent(AnalyticsEvent.LoginEmailPassword())
                    AuthResult.ConfirmLoginEmail
                }
            } else {
                val errorBody = confirmLoginEmailResponse.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = confirmLoginEmailResponse.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = confirmLoginEmailResponse.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }

    /**
     * IsNew is returned only for a success response whose body holds no error. Every other
     * outcome, including a failed connection, is an Error.
     */
    suspend fun isNewEmail(email: String): BaseResult =
        withContext(Dispatchers.IO) {
            val isNewResponse = try {
                service.isNewEmail(
                    EmailIsNewRequest(email)
                )
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            if (isNewResponse.isSuccessful) {
                val errorResponse = try {
                    gson.fromJson(isNewResponse.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    Timber.d("onSuccess: ${isNewResponse.body()}")
                    isNewResponse.body() as String
                    AuthResult.IsNew
                }
            } else {
                val errorBody = isNewResponse.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = isNewResponse.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = isNewResponse.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }

    /**
     * Confirms an SMS code against the phone number and this device's UUID. On success the
     * response body becomes the new session token.
     */
    suspend fun confirmLoginPhone(
        phone: String,
        smsCode: String,
    ): BaseResult =
        withContext(Dispatchers.IO) {
            val confirmLoginPhoneResponse = try {
                service.confirmLoginPhone(
                    ConfirmLoginPhoneRequest(
                        smsCode = smsCode,
                        phone = phone,
                        uuid = deviceManager.getUUID()
                    )
                )
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            if (confirmLoginPhoneResponse.isSuccessful) {
                val errorResponse = try {
                    gson.fromJson(confirmLoginPhoneResponse.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    Timber.d("onSuccess: ${confirmLoginPhoneResponse.body()}")
                    saveSession(confirmLoginPhoneResponse.body() as String)
                    analyticsManager.sendEvent(AnalyticsEvent.LoginPhone())
                    AuthResult.ConfirmLoginPhone
                }
            } else {
                val errorBody = confirmLoginPhoneResponse.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = confirmLoginPhoneResponse.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = confirmLoginPhoneResponse.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }

    /**
     * Asks the server to handle the password for this email. Success carries no data beyond
     * RequestPasswordSuccess.
     */
    suspend fun requestPassword(email: String): BaseResult =
        withContext(Dispatchers.IO) {
            val passwordResponse = try {
                service.confirmPasswordOrRequest(
                    ConfirmPasswordOrRequestRequest(email)
                )
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()
            if (passwordResponse.isSuccessful) {
                val errorResponse = try {
                    gson.fromJson(passwordResponse.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    Timber.d("onSuccess: ${passwordResponse.body()}")
                    passwordResponse.body() as String
                    AuthResult.RequestPasswordSuccess
                }
            } else {
                val errorBody = passwordResponse.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = passwordResponse.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = passwordResponse.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        }

    // Private Methods
    private fun saveSession(token: String) {
        // Any previous session is replaced. identifierToken is derived from the token, so the two
        // always change together.
        authPreferences.authSession = AuthSession(
            token = token,
            identifierToken = token.generateTempId()
        )
    }
}
