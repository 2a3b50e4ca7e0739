/*
 * Sends the confirmation query on the IO dispatcher and turns the HTTP reply into a BaseResult. A
 * 2xx body is first parsed as an ErrorResponse. If that payload reports an error, the result is
 * BaseResult.Error; otherwise it is ConfirmRegister.Confirm. A non-2xx reply parses its error body
 * instead, falling back to a status derived from the HTTP code. Connection exceptions become
 * ErrorType results rather than escaping confirm.
 */
package ua.zenvazo.confirm_register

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ConfirmRegisterRepo(private val service: ConfirmRegisterService) {

    suspend fun confirm(login: String, checkHash: String): BaseResult = withContext(Dispatchers.IO) {
        try {
            // The request carries datatype=registration from the map's init block, plus the given
            // login and check_hash.
            val response = service.confirmRegister(ConfirmRegisterQueryMap().apply {
                this.login = login
                this.checkHash = checkHash
            })

            val gson = provideGson()

            if (response.isSuccessful) {
                // Even a 2xx reply may carry an error payload, so the body is read as an
                // ErrorResponse first. A null parse gives an UNKNOWN status, and malformed JSON
                // gives a default ErrorResponse.
                val errorResponse = try {
                    gson.fromJson(response.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse() // parsing failed
                }

                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                } else {
                    // The success body is not used; any non-error reply confirms the registration
                    if (String::class == String::class) {
                        Timber.d("onSuccess: ${response.body()}")
                        response.body() as String
                        ConfirmRegister.Confirm
                    } else {
                        val successResponse = try {
                            gson.fromJson<String>(
                                response.body(),
                                object : TypeToken<String>() {}.type
                            )
                        } catch (e: JsonSyntaxException) {
                            Timber.e(e, "Failed to parse success response: ${response.body()}")
                            val parsingError = ErrorResponse(status = HttpStatus.UNKNOWN)
                            return@withContext BaseResult.Error(parsingError.toErrorType(), parsingError.remoteMessage)
                        }
                        Timber.d("onSuccess: $successResponse")
                        ConfirmRegister.Confirm
                    }
                }
            } else {
                // The error body is read once into a string because the same text is both parsed
                // and logged below, and an OkHttp body stream can only be consumed once.
                val errorBody = response.errorBody()?.string()
                val errorResponse = try {
                    // A null parse or non-JSON text falls back to a status built from the response
                    // code. For example, an HTML 500 page still yields an error tied to code 500.
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }

                Timber.e("onError: $errorResponse")

                // The raw body is logged when the parsed payload has no error marker, but an Error
                // result is still returned for every non-2xx reply.
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }

                BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
            }
        } catch (e: NoInternetConnectionException) {
            // Only these two connection exceptions are caught here; any other exception still
            // propagates out of confirm.
            Timber.w(e)
            BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            // A server that cannot be reached is reported as the generic UNKNOWN type rather than
            // a dedicated one.
            Timber.w(e)
            BaseResult.Error(ErrorType.UNKNOWN)
        }
    }
}
