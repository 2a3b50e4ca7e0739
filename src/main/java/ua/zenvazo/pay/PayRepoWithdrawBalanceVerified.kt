/*
 * Sends a verified balance withdrawal to the payment service and turns the HTTP outcome into a
 * BaseResult. Successful and failed responses are both parsed into an ErrorResponse with the
 * shared Gson instance. An error flag routes the result to withdrawBalanceOnError, and anything
 * else gives PayResult.WithdrawBalance. Connection exceptions become BaseResult.Error values.
 */
package ua.zenvazo.pay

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
import ua.zenvazo.balance.OtpChannel
import ua.zenvazo.balance.WithdrawBalanceVerifiedRequest

suspend fun PayRepo.withdrawBalanceVerifiedRequest(
    otpChannel: OtpChannel,
    card: String,
    sum: String
): BaseResult = try {
    // The destination type is fixed to "card"; only the channel, card and sum come from the
    // caller.
    val response = payService.withdrawBalanceVerified(
        WithdrawBalanceVerifiedRequest(
            otpChannel,
            card,
            "card",
            sum
        )
    )
    with(provideGson()) {
        if (response.isSuccessful) {
            // A successful response may still carry an error payload
            val pars = try {
                // Gson returns null for a null or empty body, and that case is replaced by a
                // response with UNKNOWN status.
                fromJson(
                    response.body(), ErrorResponse::class.java
                ) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (error: JsonSyntaxException) {
                // Malformed JSON falls back to a default ErrorResponse, so its isError default
                // decides the branch.
                ErrorResponse()
            }
            if (pars.isError) {
                Timber.d("onError: $pars")
                withdrawBalanceOnError(pars)
            } else {
                Timber.d("onSuccess: ${response.body()}")
                PayResult.WithdrawBalance
            }
        } else {
            val errorBodyJson = response.errorBody()?.string()
            val pars = try {
                fromJson(
                    errorBodyJson,
                    ErrorResponse::class.java
                ) ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (error: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $pars")
            // Only logs the raw body; withdrawBalanceOnError still runs for every non-successful
            // response.
            if (!pars.isError) {
                Timber.e("Unknown HTTP error body: $errorBodyJson")
            }
            withdrawBalanceOnError(pars)
        }
    }
} catch (e: NoInternetConnectionException) {
    Timber.w(e)
    BaseResult.Error(type = ErrorType.NO_INTERNET_CONNECTION)
} catch (e: NoServerConnectionException) {
    Timber.w(e)
    // An unreachable server has no dedicated error type, so it maps to UNKNOWN.
    BaseResult.Error(type = ErrorType.UNKNOWN)
}
