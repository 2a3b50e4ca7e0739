/*
 * Requests the win for one ticket from the pay service and turns the reply into a BaseResult. The
 * call runs on the IO dispatcher, and the two connection exceptions become errors at once. A
 * successful HTTP reply is first read as an ErrorResponse, so a failure reported inside a 2xx body
 * is caught before the body is parsed as a GetWinResponse and mapped to PayResult.GetWin. A
 * non-2xx reply is read from the error body, and its status falls back to the HTTP code.
 */
package ua.zenvazo.pay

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
import retrofit2.Response
import timber.log.Timber

/**
 * Only the two connection exceptions and JSON syntax errors are caught and turned into a
 * BaseResult; any other exception propagates to the caller.
 */
internal suspend fun PayRepo.getWinRequest(ticketNumber: String): BaseResult {
    return withContext(Dispatchers.IO) {
        val response: Response<String?>
        try {
            // The fixed arguments "balance" and true are sent with every ticket number; only the
            // ticket number varies between calls.
            response = payService.getWin(
                body = GetWinRequest("balance", true, ticketNumber)
            )
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()
        if (response.isSuccessful) {
            // Gson returns null for a null or empty body, which becomes an ErrorResponse with
            // UNKNOWN status, while malformed JSON gives a default ErrorResponse(); isError alone
            // decides which branch follows.
            val maybeError = try {
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (e: JsonSyntaxException) {
                ErrorResponse()
            }

            if (maybeError.isError) {
                Timber.d("onError: $maybeError")
                BaseResult.Error(maybeError.toErrorType(), maybeError.remoteMessage)
            } else {
                when (GetWinResponse::class) {
                    String::class -> {
                        Timber.d("onSuccess: ${response.body()}")
                        val typedBody = response.body() as GetWinResponse
                        PayResult.GetWin(
                            typedBody.prize,
                            typedBody.paid,
                            typedBody.tax,
                            typedBody.warTax,
                        )
                    }
                    else -> {
                        // The anonymous TypeToken passes the target type to Gson; if parsing
                        // fails, the call ends with an UNKNOWN-status error rather than a partial
                        // GetWin.
                        val typedBody = try {
                            gson.fromJson<GetWinResponse>(
                                response.body(),
                                object : TypeToken<GetWinResponse>() {}.type
                            )
                        } catch (e: JsonSyntaxException) {
                            Timber.e(e, "Failed to parse success response: ${response.body()}")
                            val error = ErrorResponse(status = HttpStatus.UNKNOWN)
                            return@withContext BaseResult.Error(error.toErrorType(), error.remoteMessage)
                        }
                        Timber.d("onSuccess: $typedBody")
                        PayResult.GetWin(
                            typedBody.prize,
                            typedBody.paid,
                            typedBody.tax,
                            typedBody.warTax,
                        )
                    }
                }
            }
        } else {
            // The error stream is read into a string once, so the same text can be both parsed and
            // logged below.
            val errorBody = response.errorBody()?.string()
            // If the error body is absent or not JSON, the status comes from the HTTP code, e.g. a
            // 500 reply yields ErrorResponse(status = 500.toHttpStatus()).
            val maybeError = try {
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $maybeError")
            // This runs when the parsed body does not count as an error, yet an Error result is
            // still returned because the HTTP status was not successful.
            if (!maybeError.isError) Timber.e("Unknown HTTP error body: $errorBody")
            BaseResult.Error(maybeError.toErrorType(), maybeError.remoteMessage)
        }
    }
}
