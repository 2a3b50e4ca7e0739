/*
 * Declares the Retrofit endpoints for the auth flow: authorization check, email lookup,
 * registration, password reset, and Google and SMS sign-in. Each is a suspend call returning
 * Response<String>, so callers get the HTTP status with the body as a String and must check
 * success and parse the body themselves. Relative paths resolve against the Retrofit base URL.
 */
package ua.zenvazo.auth

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ua.zenvazo.auth.google.GoogleRequest
import ua.zenvazo.auth.login.ForgotPasswordRequest
import ua.zenvazo.auth.login.LoginRequest
import ua.zenvazo.auth.register.RegisterRequest
import ua.zenvazo.auth.sms.SmsConfirmRequest
import ua.zenvazo.auth.sms.SmsLoginRequest
import ua.zenvazo.auth.sms.SmsRequest

interface AuthService {
    @GET("isauthorized")
    suspend fun isAuthorized(): Response<String>

    @GET("checkmail")
    suspend fun isNewEmail(@Query("email") email: String): Response<String>

    @POST("registration")
    suspend fun register(@Body registerRequest: RegisterRequest): Response<String>

    @POST("google-signin")
    suspend fun loginWithGoogle(@Body googleRequest: GoogleRequest): Response<String>

    @POST("login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<String>

    @POST("sms-request")
    suspend fun requestSms(@Body smsRequest: SmsRequest): Response<String>

    @POST("confirmsms")
    suspend fun confirmSms(@Body smsConfirmRequest: SmsConfirmRequest): Response<String>

    @POST("forgot")
    suspend fun forgotPassword(@Body forgotPasswordRequest: ForgotPasswordRequest): Response<String>

    @POST("sms-signin")
    suspend fun loginWithSms(@Body smsLoginRequest: SmsLoginRequest): Response<String>
}
