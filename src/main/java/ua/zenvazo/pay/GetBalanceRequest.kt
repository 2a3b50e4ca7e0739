/*
 * Fetches the balance from the pay service and maps the HTTP outcome to a BaseResult. Connection
 * exceptions end the call early with an error. A 2xx body is first checked for an embedded
 * ErrorResponse, then decoded with Gson and wrapped in PayResult.GetBalance. Non-2xx responses are
 * decoded from the error body, with the HTTP code as fallback status.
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
import retrofit2.Response
import timber.log.Timber
import ua.zenvazo.balance.Balance

suspend fun getBalanceRequest(
    repo: PayRepo
): BaseResult {
    // The body is declared as a raw String, so all JSON decoding of it happens in this function.
    val response: Response<String> = try {
        repo.payService.getBalance()
    } catch (e: NoInternetConnectionException) {
        Timber.w(e)
        return BaseResult.Error(
            type = ErrorType.NO_INTERNET_CONNECTION
        )
    } catch (e: NoServerConnectionException) {
        Timber.w(e)
        // A missing server connection has no ErrorType of its own here and is surfaced as UNKNOWN.
        return BaseResult.Error(
            type = ErrorType.UNKNOWN
        )
    }
    val gson: Gson = provideGson()
    return when {
        response.isSuccessful -> {
            val errorResponse: ErrorResponse = try {
                // A null or empty body makes Gson return null, which gives an UNKNOWN status;
                // malformed JSON falls back to a default ErrorResponse, and the flow continues to
                // the isError check.
                gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(
                    status = HttpStatus.UNKNOWN
                )
            } catch (e: JsonSyntaxException) {
                ErrorResponse()
            }

            when {
                errorResponse.isError -> {
                    Timber.d("onError: $errorResponse")

                    BaseResult.Error(
                        type = errorResponse.toErrorType(),
                        remoteMessage = errorResponse.remoteMessage
                    )
                }

                else -> {
                    // A String payload is returned as-is; any other type is parsed with Gson
                    when (Balance::class) {
                        String::class -> {
                            Timber.d("onSuccess: ${response.body()}")

                            return PayResult.GetBalance(response.body() as Balance)
                        }
                        else -> {
                            // The return inside these inline let blocks leaves the whole function.
                            // A body that fails to parse therefore yields a BaseResult.Error built
                            // from an ErrorResponse with UNKNOWN status, and data is never
                            // assigned.
                            val data: Balance = try {
                                gson.fromJson(response.body(), GetBalanceTypeToken().type)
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
                            return PayResult.GetBalance(data)
                        }
                    }
                }
            }
        }

        else -> {
            // The error body is consumed once into a string, which is then both parsed and logged.
            val errorBody = response.errorBody()?.string()
            val errorResponse: ErrorResponse = try {
                // For example, a 401 whose error body is empty or not JSON becomes
                // ErrorResponse(status = 401.toHttpStatus()), so the HTTP code still decides the
                // error type.
                gson.fromJson(errorBody, ErrorResponse::class.java) ?: ErrorResponse(
                    status = response.code().toHttpStatus()
                )
            } catch (e: JsonSyntaxException) {
                ErrorResponse(
                    status = response.code().toHttpStatus()
                )
            }
            Timber.e("onError: $errorResponse")
            // A decoded body that does not flag an error is logged raw so that an unrecognized
            // format can be examined.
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
