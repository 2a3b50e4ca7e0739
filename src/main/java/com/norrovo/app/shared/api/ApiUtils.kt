/*
 * Turns a Retrofit call that returns a raw string body into a BaseResult, running on the IO
 * dispatcher. Connection exceptions from the request become error results before any parsing
 * happens. A successful HTTP body is first read as an ErrorResponse, and only when that reports no
 * error is the body passed to onSuccess, either as the raw string or parsed into T. A failed HTTP
 * response is read from its error body, falling back to the status code.
 */
package com.norrovo.app.shared.api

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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber

/**
 * The reified TypeToken keeps generic arguments such as List<Item>, which a plain class literal
 * would erase.
 */
inline fun <reified T> Gson.fromJson(json: String?): T = fromJson(json, object : TypeToken<T>() {}.type)

suspend inline fun <reified T> createRequest(
    noinline onRequest: suspend () -> Response<String?>,
    noinline onSuccess: suspend (T) -> BaseResult,
    noinline onError: (ErrorResponse) -> BaseResult = { BaseResult.Error(it.toErrorType(), it.remoteMessage) },
): BaseResult = withContext(Dispatchers.IO) {
    val response = try {
        onRequest()
    } catch (e: NoInternetConnectionException) {
        Timber.w(e)
        return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
    } catch (e: NoServerConnectionException) {
        Timber.w(e)
        return@withContext BaseResult.Error(ErrorType.UNKNOWN)
    }

    val gson = provideGson()

    if (response.isSuccessful) {
        // A successful HTTP response may still carry an error payload
        val errorResponse = try {
            // Gson returns null for a null or empty body, so that case gets an UNKNOWN status
            // instead of a null reference.
            gson.fromJson(response.body(), ErrorResponse::class.java) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
        } catch (e: JsonSyntaxException) {
            ErrorResponse()
        }

        if (errorResponse.isError) {
            Timber.d("onError: $errorResponse")
            return@withContext onError(errorResponse)
        } else {
            // String targets skip Gson, since raw text that is not a JSON string literal would
            // fail to parse as String.
            return@withContext if (T::class == String::class) {
                Timber.d("onSuccess: ${response.body()}")
                onSuccess(response.body() as T)
            } else {
                val body = try {
                    gson.fromJson<T>(response.body())
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body()}")
                    return@withContext onError(ErrorResponse(status = HttpStatus.UNKNOWN))
                }

                Timber.d("onSuccess: $body")

                onSuccess(body)
            }
        }
    } else {
        val errorBody = response.errorBody()?.string()

        val errorResponse = try {
            // A missing or empty error body also gives null here, so the status is taken from the
            // HTTP code.
            gson.fromJson(errorBody, ErrorResponse::class.java) ?: ErrorResponse(status = response.code().toHttpStatus())
        } catch (e: JsonSyntaxException) {
            ErrorResponse(status = response.code().toHttpStatus())
        }

        Timber.e("onError: $errorResponse")

        // This only logs; onError still receives the parsed response.
        if (!errorResponse.isError) {
            Timber.e("Unknown HTTP error body: $errorBody")
        }

        return@withContext onError(errorResponse)
    }
}
