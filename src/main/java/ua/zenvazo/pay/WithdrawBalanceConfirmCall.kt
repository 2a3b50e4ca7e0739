/*
 * Sends the withdrawal confirmation, made of card, email, code, name and surname, and maps the
 * Retrofit response to a BaseResult. Connection exceptions become error results without reaching
 * the server. A 2xx body is checked for an error object before it counts as success. A non-2xx
 * body is parsed into an ErrorResponse, using the status code when parsing fails. Server-side
 * errors are all passed to receiver.withdrawBalanceOnError, and its result is returned.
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
import ua.zenvazo.balance.WithdrawBalanceRequestConfirm

/**
 * Holds one confirmation's inputs; each invoke builds and sends a new request from them.
 */
class WithdrawBalanceConfirmCall(
    private val repo: PayRepo,
    private val card: String,
    private val email: String,
    private val code: String,
    private val name: String,
    private val surname: String,
    private val receiver: PayRepo
) {

    suspend operator fun invoke(): BaseResult {

        // Any exception other than the two connection ones caught below reaches the caller.
        val response: Response<String> = try {
            val request = WithdrawBalanceRequestConfirm(card, email, code, name, surname)
            repo.payService.withdrawBalanceConfirm(request)
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            // A server connection failure is reported with the generic UNKNOWN error type.
            return BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()
        var errorResponse: ErrorResponse = ErrorResponse()
        // A successful status can still carry an error object, so the body is parsed as
        // ErrorResponse first.
        return if (response.isSuccessful) {
            try {
                // A null or empty body makes Gson return null, which is replaced by an
                // UNKNOWN-status ErrorResponse.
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
                // Reached only when the body is not an error object and is non-null.
                PayResult.WithdrawBalanceConfirm
            }
        } else {
            // The error body stream is read once here, so the string serves both parsing and
            // logging.
            val errorBodyString = response.errorBody()?.string()
            // For example, a 404 with a plain-text body throws JsonSyntaxException and gives
            // status 404.toHttpStatus(), as does a null body.
            errorResponse = try {
                gson.fromJson(errorBodyString, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $errorResponse")
            // Even a parsed body that is not marked as an error still goes to the receiver.
            if (!errorResponse.isError) {
                Timber.e("Unknown HTTP error body: $errorBodyString")
            }
            receiver.withdrawBalanceOnError(errorResponse)
        }
    }
}
