/*
 * Wraps the limit service's HTTP calls and turns each reply into a BaseResult. Each public method
 * runs on the IO dispatcher and maps the two connection exceptions to error types. A 2xx reply
 * goes to onSuccess, which first checks the body for an embedded error object. Otherwise it parses
 * the body into the expected remote type, validates it and wraps it in a LimitResult. A non-2xx
 * reply has its error body parsed into ErrorResponse, with the HTTP status code as fallback. Both
 * error paths end in onError, which maps one server message to LimitResult.NoLimits.
 */
package ua.zenvazo.limit

import com.google.gson.Gson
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
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

class LimitRepo(
    private val service: LimitService,
) {

    // A successful HTTP response may still carry an error body, so it is checked before parsing the data.
    private suspend inline fun <reified T : Any> onSuccess(
        response: Response<out String?>,
        gson: Gson,
        toResult: (T) -> BaseResult,
    ): BaseResult {
        val error = try {
            // A null body makes Gson return null, so the elvis operator substitutes an
            // ErrorResponse with UNKNOWN status; whether that counts as an error depends on
            // isError.
            gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
        } catch (ignore: JsonSyntaxException) {
            // Malformed JSON is not fatal here: the default ErrorResponse lets the body still be
            // tried as data below.
            ErrorResponse()
        }
        return if (error.isError) {
            Timber.d("onError: $error")
            onError(error)
        } else {
            // A String target skips parsing and hands the raw body through unchanged.
            val data = if (T::class == String::class) {
                Timber.d("onSuccess: ${response.body()}")
                @Suppress("UNCHECKED_CAST")
                response.body() as T
            } else {

                val result: T = try {
                    // The reified T inside an anonymous TypeToken keeps the full generic type, so
                    // parameterized targets deserialize correctly.
                    gson.fromJson<T>(response.body(), object : TypeToken<T>() {}.type)
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body()}")
                    // This returns from onSuccess itself, so toResult is never called on a body
                    // that failed to parse.
                    return onError(ErrorResponse(status = HttpStatus.UNKNOWN))
                }
                Timber.d("onSuccess: $result")

                result
            }
            toResult(data)
        }
    }

    private fun onError(error: ErrorResponse): BaseResult {
        // This exact server message is the normal state of having no limit set, so it becomes a
        // result rather than an error.
        return if (error.message == "User has no restriction") {
            LimitResult.NoLimits
        } else {
            BaseResult.Error(error.toErrorType(), error.remoteMessage)
        }
    }

    /**
     * The amount is rounded to a whole number before sending, e.g. 12.5 is sent as 13 and 12.4 as
     * 12.
     */
    suspend fun setSpendingLimit(email: String, userId: Long, amount: Double, period: LimitPeriod): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            service.setLimit(
                SetLimitRequest(
                    userId = userId,
                    email = email,
                    amount = amount.roundToInt(),
                    period = period.json
                )
            )
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            // Failing to reach the server is reported as UNKNOWN, not as a missing connection.
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        val gson = provideGson()
        if (response.isSuccessful) {
            onSuccess<RemoteSpendingLimit>(response, gson) {
                it.validate()
                LimitResult.SetSpendingLimit(it)
            }
        } else {
            // The error body is read once into a string so the same text can be parsed and also
            // logged below.
            val rawError = response.errorBody()?.string()
            val error = try {
                // An empty or null error body parses to null, so the HTTP status code decides the
                // ErrorResponse status.
                gson.fromJson(rawError, ErrorResponse::class.java) ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (ignore: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $error")
            // A body that parses but is not flagged as an error is still sent to onError; only the
            // raw text is logged for diagnosis.
            if (!error.isError) {
                Timber.e("Unknown HTTP error body: $rawError")
            }
            onError(error)
        }
    }

    suspend fun setGameLimit(email: String, userId: Long, period: LimitPeriod): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            // Uses the same endpoint and request type as setSpendingLimit, with the amount fixed
            // at 0, and parses the reply as RemoteGameLimit.
            service.setLimit(
                SetLimitRequest(
                    userId = userId,
                    email = email,
                    amount = 0,
                    period = period.json
                )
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
            onSuccess<RemoteGameLimit>(response, gson) {
                it.validate()
                LimitResult.SetGameLimit(it)
            }
        } else {
            val rawError = response.errorBody()?.string()
            val error = try {
                gson.fromJson(rawError, ErrorResponse::class.java) ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (ignore: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $error")
            if (!error.isError) {
                Timber.e("Unknown HTTP error body: $rawError")
            }
            onError(error)
        }
    }

    suspend fun getLimit(): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            // The reply is parsed as RemoteLimit. When the server sends the no-restriction
            // message, onError returns LimitResult.NoLimits instead of an error.
            service.getLimit()
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }
        val gson = provideGson()
        if (response.isSuccessful) {
            onSuccess<RemoteLimit>(response, gson) {
                it.validate()
                LimitResult.GetLimit(it)
            }
        } else {
            val rawError = response.errorBody()?.string()
            val error = try {
                gson.fromJson(rawError, ErrorResponse::class.java) ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (ignore: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }
            Timber.e("onError: $error")
            if (!error.isError) {
                Timber.e("Unknown HTTP error body: $rawError")
            }
            onError(error)
        }
    }

}
