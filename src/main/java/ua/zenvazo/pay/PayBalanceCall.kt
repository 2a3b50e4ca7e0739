/*
 * Sends one balance top-up request through repo.payService and maps the outcome to a BaseResult.
 * Connection exceptions become errors at once. A 2xx body is first checked as an ErrorResponse.
 * Only when that reports no error is it read as a PayResponse, saved as the last payment in
 * repo.payPreferences and returned as PayResult.PayBalance. Non-2xx responses always end as
 * BaseResult.Error.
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
import timber.log.Timber

/**
 * sum, useLastCard and methodId go into the request unchanged, while sumText is used only for the
 * amount saved locally.
 */
class PayBalanceCall(
    private val repo: PayRepo,
    private val sum: String,
    private val useLastCard: Int,
    private val methodId: Int,
    private val sumText: String
) {

    suspend fun execute(): BaseResult {
        val response = try {
            // Only the two connection exceptions are caught, so any other exception from the
            // service reaches the caller.
            repo.payService.payBalance(PayBalanceRequest(sum, useLastCard, methodId))
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()

        return if (response.isSuccessful) {
            // A successful status can still carry an error payload, so the body is parsed as
            // ErrorResponse first. A null parse falls back to UNKNOWN status, and malformed JSON
            // falls back to a default ErrorResponse.
            val error = try {
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (e: JsonSyntaxException) {
                ErrorResponse()
            }

            if (error.isError) {
                Timber.d("onError: $error")
                BaseResult.Error(error.toErrorType(), error.remoteMessage)
            } else {

                if (PayResponse::class.java == String::class.java) {
                    Timber.d("onSuccess: ${response.body()}")
                    val resp = response.body() as PayResponse
                    repo.payPreferences.setLastPayment(
                        LastPayment(
                            PayType.BALANCE,
                            sumText.toDoubleOrNull() ?: 0.0,
                            resp.orderId ?: 0L
                        )
                    )
                    return PayResult.PayBalance(resp.link, resp.form)
                }

                // A body that cannot be read as PayResponse ends as an UNKNOWN-status error, and
                // no last payment is saved.
                val resp: PayResponse = try {
                    gson.fromJson(response.body(), object : TypeToken<PayResponse>() {}.type)
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body()}")
                    val parseError = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return BaseResult.Error(parseError.toErrorType(), parseError.remoteMessage)
                }

                Timber.d("onSuccess: $resp")
                repo.payPreferences.setLastPayment(
                    LastPayment(
                        PayType.BALANCE,
                        sumText.toDoubleOrNull() ?: 0.0,
                        resp.orderId ?: 0L
                    )
                )
                PayResult.PayBalance(resp.link, resp.form)
            }
        } else {
            // The body is read into a string once, because an OkHttp body can be consumed only
            // once and is needed for both parsing and logging.
            val body = response.errorBody()?.string()
            val error = try {
                // When the body parses to null or is malformed, the status comes from the HTTP
                // code via toHttpStatus.
                gson.fromJson(body, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $error")
            // The raw body is logged when it describes no error, but an Error result is returned
            // either way.
            if (!error.isError) {
                Timber.e("Unknown HTTP error body: $body")
            }

            BaseResult.Error(error.toErrorType(), error.remoteMessage)
        }
    }
}
