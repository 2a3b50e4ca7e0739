/*
 * Calls the pay service for the balance pay systems and turns the HTTP outcome into a BaseResult.
 * Connection exceptions from the call end it early with an error. A 2xx body is first checked as
 * an ErrorResponse, since it can still carry an error; otherwise the body is returned as
 * PayResult.GetBalancePaySystems. A non-2xx response is decoded from its error body, with a status
 * built from the HTTP code as fallback.
 */
package ua.zenvazo.pay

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

suspend fun getBalancePaySystemsRequest(
    repo: PayRepo
): BaseResult {
    // Only these two exception types are caught here; any other exception thrown by the service
    // call reaches the caller.
    val response = try {
        repo.payService.getBalancePaySystems()
    } catch (e: NoInternetConnectionException) {
        Timber.w(e)
        return BaseResult.Error(
            type = ErrorType.NO_INTERNET_CONNECTION
        )
    } catch (e: NoServerConnectionException) {
        Timber.w(e)
        // A missing server connection has no dedicated ErrorType here, so it is reported as
        // UNKNOWN.
        return BaseResult.Error(
            type = ErrorType.UNKNOWN
        )
    }
    val gson: Gson = provideGson()
    return when {
        response.isSuccessful -> {
            val errorResponse = try {
                // Gson returns null for a null or empty body, which gives the fallback with an
                // UNKNOWN status; a body that is not valid JSON gives a default ErrorResponse
                // instead.
                gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(
                    status = HttpStatus.UNKNOWN
                )
            } catch (e: JsonSyntaxException) {
                ErrorResponse()
            }

            when {
                // Only when the decoded object reports isError is the 2xx response treated as a
                // failure, keeping the server's message.
                errorResponse.isError -> {
                    Timber.d("onError: $errorResponse")

                    BaseResult.Error(
                        type = errorResponse.toErrorType(),
                        remoteMessage = errorResponse.remoteMessage
                    )
                }

                else -> {
                    // A String payload is returned as-is; any other type is parsed with Gson
                    when (String::class) {
                        String::class -> {
                            Timber.d("onSuccess: ${response.body()}")

                            return PayResult.GetBalancePaySystems(response.body() as String)
                        }
                        else -> {
                            val data: String = try {
                                gson.fromJson(response.body(), GetBalancePaySystemsTypeToken().type)
                            } catch (e: JsonSyntaxException) {
                                Timber.e(e, "Failed to parse success response: ${response.body()}")
                                e.let {
                                    ErrorResponse(status = HttpStatus.UNKNOWN).let {
                                        return BaseResult.Error(
                                            type = it.toErrorType(),
                                            remoteMessage = it.remoteMessage
                                        )
                                    }
                                }
                            }
                            Timber.d("onSuccess: $data")
                            return PayResult.GetBalancePaySystems(data)
                        }
                    }
                }
            }
        }

        else -> {
            // The error body is read once into a string so that it can be both parsed and logged
            // below.
            val errorBody = response.errorBody()?.string()
            val errorResponse = try {
                // For example, a 503 with an empty or non-JSON body becomes ErrorResponse(status =
                // 503.toHttpStatus()), so the HTTP code still decides the error type.
                gson.fromJson(errorBody, ErrorResponse::class.java) ?: ErrorResponse(
                    status = response.code().toHttpStatus()
                )
            } catch (e: JsonSyntaxException) {
                ErrorResponse(
                    status = response.code().toHttpStatus()
                )
            }
            Timber.e("onError: $errorResponse")
            // When the decoded body does not flag an error, the raw text is logged so that an
            // unrecognized server format can be examined.
            if (!errorResponse.isError) {
                Timber.e("Unknown HTTP error body: $errorBody")
            }
            BaseResult.Error(
                type = errorResponse.toErrorType(),
                remoteMessage = errorResponse.remoteMessage
            )
        }
    }
}
