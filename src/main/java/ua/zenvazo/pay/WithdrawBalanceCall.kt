/*
 * Sends a balance withdrawal request built from the OTP channel, card, ITN and sum, and turns the
 * Retrofit response into a BaseResult. The two connection exceptions become error results
 * directly. A successful HTTP response is first checked for an embedded error object. A failed one
 * is parsed from its error body, with the status code as a fallback. Each error that comes back
 * from the server is passed to receiver.withdrawBalanceOnError, whose result is returned.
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
import retrofit2.Response
import timber.log.Timber
import ua.zenvazo.balance.OtpChannel
import ua.zenvazo.balance.WithdrawBalanceRequest

/**
 * Holds the inputs for one withdrawal; each invoke sends a fresh request built from them.
 */
class WithdrawBalanceCall(
    private val repo: PayRepo,
    private val otpChannel: OtpChannel,
    private val card: String,
    private val itn: String,
    private val sum: String,
    private val receiver: PayRepo
) {

    suspend operator fun invoke(): BaseResult {
        // Only these two connection exceptions are caught here; any other exception from the
        // service call reaches the caller.
        val response: Response<String> = try {
            val request = WithdrawBalanceRequest(otpChannel, card, itn, "itn", "card", sum)
            repo.payService.withdrawBalance(request)
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            // A missing server connection has no error type of its own and is reported as UNKNOWN.
            Timber.w(e)
            return BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()
        var errorResponse: ErrorResponse = ErrorResponse()
        // A 2xx status alone does not mean success, because the body may still describe an error.
        return if (response.isSuccessful) {
            try {
                // Gson returns null for a null or empty body, so that case becomes an
                // ErrorResponse with UNKNOWN status, which isError then judges.
                errorResponse =
                    (gson.fromJson(response.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN))
            } catch (e: JsonSyntaxException) {
                // a body that is not an error object keeps the empty ErrorResponse
            }
            if (errorResponse.isError) {
                Timber.d("onError: $errorResponse")
                receiver.withdrawBalanceOnError(errorResponse)
            } else {
                val data: String? = when (String::class) {
                    String::class -> response.body() as? String
                    else -> {
                        try {
                            gson.fromJson(response.body(), object : TypeToken<String>() {}.type)
                        } catch (e: JsonSyntaxException) {
                            Timber.e(e, "Failed to parse success response: ${response.body()}")
                            return receiver.withdrawBalanceOnError(
                                ErrorResponse(status = HttpStatus.UNKNOWN)
                            )
                        }
                    }
                }
                Timber.d("onSuccess: $data")
                // a successful response must carry a body
                data as String
                // Returned only when the body was not an error object and was non-null.
                PayResult.WithdrawBalance
            }
        } else {
            // The error body can be read only once, so it is kept as a string for both parsing and
            // the log below.
            val errorBodyString = response.errorBody()?.string()
            // For example, a 500 with a non-JSON body throws JsonSyntaxException, and a missing
            // body parses to null; both yield status 500.toHttpStatus().
            errorResponse = try {
                gson.fromJson(errorBodyString, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $errorResponse")
            // Even a body that parses without isError set is still passed to the receiver as the
            // error.
            if (!errorResponse.isError) {
                Timber.e("Unknown HTTP error body: $errorBodyString")
            }
            receiver.withdrawBalanceOnError(errorResponse)
        }
    }
}
