/*
 * Translates a throwable into an ErrorViewEvent plus an optional message and passes both to a
 * callback the caller supplies. For HTTP errors the body is parsed as HttpError JSON to get a
 * message, falling back to a default text prefixed with the status code. Unknown host, timeout,
 * connect and socket failures all become ErrorInternetConnectionEvent with a null message, and
 * anything else becomes ErrorMessageEvent. The two predicate functions answer the same
 * classification questions without building events.
 */
package ua.zenvazo.utils

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

import ua.zenvazo.mvp.model.entity.api.HttpError

private const val DEFAULT_HTTP_ERROR_MESSAGE = "Server error. Try again later"

object ErrorHelper {
    fun handleErrorEvent(throwable: Throwable?, action: (event: ErrorViewEvent, message: String?) -> Unit) {
        // A null throwable invokes no callback and logs nothing.
        throwable?.let {
            when (it) {
                is HttpException -> {
                    httpException(it, action)
                }
                is UnknownHostException -> {
                    errorInternetConnection(action)
                }
                is SocketTimeoutException -> {
                    errorInternetConnection(action)
                }
                is ConnectException -> {
                    errorInternetConnection(action)
                }
                is SocketException -> {
                    errorInternetConnection(action)
                }
                else -> {
                    // The event gets the exception's own message, empty if it has none, while the
                    // second argument passes the raw message, which may be null.
                    action.invoke(ErrorMessageEvent(it.message ?: ""), throwable.message)
                }
            }
            Log.e("handleErrorEvent: ", "Handle error: ${it.message}")
        }
    }

    fun hasHttpCode(throwable: Throwable, code: Int): Boolean {
        return throwable is HttpException && throwable.code() == code
    }

    fun isErrorInternetConnection(throwable: Throwable): Boolean {
        // These are the same four types that handleErrorEvent maps to
        // ErrorInternetConnectionEvent.
        return throwable is UnknownHostException || throwable is SocketTimeoutException
                || throwable is ConnectException || throwable is SocketException
    }

    private fun errorInternetConnection(action: (event: ErrorViewEvent, message: String?) -> Unit) {
        action.invoke(ErrorInternetConnectionEvent, null)
    }

    private fun httpException(throwable: HttpException, action: (event: ErrorViewEvent, message: String?) -> Unit) {
        // string() reads and consumes the error body; a missing response or body gives null.
        val errorBody = throwable.response()?.errorBody()?.string()
        val errorMessage = getHttpErrorMessage(errorBody, throwable.code())
        action.invoke(ErrorHttpEvent(errorMessage, throwable.code()), errorMessage)
    }

    private fun getHttpErrorMessage(response: String?, code: Int): String {
        // Gson returns null for a missing or empty body
        val errorMessage = try {
            Gson().fromJson(response, HttpError::class.java)?.message
        } catch (e: JsonParseException) {
            null
        }
        // Example: a 500 whose body has no message field yields "500: Server error. Try again
        // later".
        return errorMessage ?: "$code: $DEFAULT_HTTP_ERROR_MESSAGE"
    }
}
