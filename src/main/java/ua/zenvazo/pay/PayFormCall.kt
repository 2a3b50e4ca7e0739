/*
 * Submits a PayForm's fields to its action URL and maps the response to a BaseResult. Right after
 * the request returns, the URL actually requested is written into sentUrl for the caller.
 * resultUrl is only read, and its element is rendered into the success result together with the
 * response body as text. Error handling follows a fixed order: connection exceptions first, then
 * an error payload inside a 2xx body, then the non-2xx error body.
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
import kotlin.jvm.internal.Ref
import okhttp3.HttpUrl
import timber.log.Timber

/**
 * sentUrl and resultUrl are shared mutable holders, so the caller sees the write to sentUrl after
 * execute returns.
 */
class PayFormCall(
    private val repo: PayRepo,
    private val payForm: PayForm,
    private val sentUrl: Ref.ObjectRef<HttpUrl?>,
    private val resultUrl: Ref.ObjectRef<HttpUrl?>
) {

    suspend fun execute(): BaseResult {
        val response = try {
            repo.payService.payForm(payForm.action, payForm.fields)
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return BaseResult.Error(ErrorType.UNKNOWN)
        }

        // This is set before the status check, so sentUrl is filled on HTTP errors too, but it
        // stays untouched when a connection exception returns early.
        sentUrl.element = response.raw().request.url

        val gson = provideGson()

        return if (response.isSuccessful) {
            // A 2xx body that parses as an error payload is returned as BaseResult.Error instead
            // of success.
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

                if (String::class.java == String::class.java) {
                    Timber.d("onSuccess: ${response.body()}")
                    val resp = response.body() as String
                    return PayResult.PayFormSuccess("${resultUrl.element?.toUrl()}", resp)
                }

                val resp: String = try {
                    gson.fromJson(response.body(), PayFormTypeToken().type)
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body()}")
                    val parseError = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return BaseResult.Error(parseError.toErrorType(), parseError.remoteMessage)
                }

                Timber.d("onSuccess: $resp")
                PayResult.PayFormSuccess("${resultUrl.element?.toUrl()}", resp)
            }
        } else {
            // The body is read once into a string, then parsed and, when it holds no error, logged
            // raw.
            val body = response.errorBody()?.string()
            val error = try {
                gson.fromJson(body, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $error")
            if (!error.isError) {
                Timber.e("Unknown HTTP error body: $body")
            }

            // Any non-2xx status yields BaseResult.Error, with the status taken from the body or
            // else from the HTTP code.
            BaseResult.Error(error.toErrorType(), error.remoteMessage)
        }
    }
}
