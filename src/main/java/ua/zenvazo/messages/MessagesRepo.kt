/*
 * Wraps a remote messages service behind suspend calls that return a BaseResult: either a
 * MessagesResult on success or a BaseResult.Error. Each network method runs on the IO dispatcher
 * and maps connection exceptions to error types. It parses a response body first as an
 * ErrorResponse and only then as the expected payload. List loads go through a shared Pager that
 * tracks pages and the accumulated items. Each message's "new" flag comes from a per-id boolean in
 * preferences, which updateMessage writes under the same mutex that getMessages holds.
 */
package ua.zenvazo.messages

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BasePreferences
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Pager holds the list state across calls, so getMessages results build on earlier pages rather
 * than standing alone.
 */
class MessagesRepo(
    private val service: MessagesService,
    private val pager: Pager<RemoteMessage>,
    private val preferences: BasePreferences
) {

    /**
     * Serialises getMessages and updateMessage, so the pager state and the per-message flags are
     * not read and written at the same time.
     */
    private val mutex = Mutex()

    /**
     * Sets each message's new flag in place and returns the same list. Message 42 reads key
     * "message_42"; a key never written defaults to true, so a message counts as new until
     * updateMessage stores false for it.
     */
    private fun List<RemoteMessage>.validateMessages() = apply {
        forEach {
            it.new = preferences.preferences.getBoolean("message_${it.id}", true)
        }
    }

    /**
     * loadNext is passed to every pager call. With it set, the pager is asked for the following
     * page; otherwise the pager itself decides which page to fetch.
     */
    suspend fun getMessages(loadNext: Boolean): BaseResult {
        mutex.withLock {

            // When the pager reports no further page, the cached items are returned with their
            // flags refreshed, and no request is made.
            if (pager.isLastPage(loadNext)) {
                return MessagesResult.GetMessages(pager.items.validateMessages())
            }

            return withContext(Dispatchers.IO) {
                val response =
                    try {
                        // The page number comes from the pager. It is set on a fresh query map for
                        // each request.
                        service.getMessages(GetMessagesQueryMap().also {
                            it.page = pager.getNextPage(loadNext)
                        })
                    } catch (e: NoInternetConnectionException) {
                        Timber.w(e)
                        return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
                    } catch (e: NoServerConnectionException) {
                        Timber.w(e)
                        return@withContext BaseResult.Error(ErrorType.UNKNOWN)
                    }
                val gson = provideGson()
                if (response.isSuccessful) {
                    // A successful response may still carry an error body
                    val errorResponse = try {
                        // A body that parses to null is treated as an UNKNOWN-status error
                        // response. A body that is not valid JSON for ErrorResponse falls back to
                        // a default instance, and only isError decides whether it is treated as a
                        // failure.
                        gson.fromJson(response.body(), ErrorResponse::class.java)
                            ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse()
                    }
                    if (errorResponse.isError) {
                        Timber.d("onError: $errorResponse")
                        return@withContext BaseResult.Error(
                            errorResponse.toErrorType(),
                            errorResponse.remoteMessage
                        )
                    }
                    // The same body is parsed a second time, now as the list payload. A syntax
                    // failure here is reported as an UNKNOWN-status error.
                    val messagesResponse = try {
                        gson.fromJson<RemoteMessagesResponse>(
                            response.body(),
                            object : TypeToken<RemoteMessagesResponse>() {}.type
                        )
                    } catch (e: JsonSyntaxException) {
                        Timber.e(e, "Failed to parse success response: ${response.body()}")
                        val parseError = ErrorResponse(status = HttpStatus.UNKNOWN)
                        return@withContext BaseResult.Error(
                            parseError.toErrorType(),
                            parseError.remoteMessage
                        )
                    }
                    Timber.d("onSuccess: $messagesResponse")
                    // The pager merges the new page with its held items according to loadNext. The
                    // returned list is what gets its flags applied.
                    return@withContext MessagesResult.GetMessages(
                        pager.nextPage(loadNext, messagesResponse.messages).validateMessages()
                    )
                } else {
                    // The error body is read as a string before parsing, so the same text can be
                    // logged below if it describes no error.
                    val errorBody = response.errorBody()?.string()
                    val errorResponse = try {
                        // If the error body is absent or unreadable, the status is taken from the
                        // HTTP code instead.
                        gson.fromJson(errorBody, ErrorResponse::class.java)
                            ?: ErrorResponse(status = response.code().toHttpStatus())
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse(status = response.code().toHttpStatus())
                    }
                    Timber.e("onError: $errorResponse")
                    // Even when the parsed body does not flag an error, the call still ends in
                    // BaseResult.Error, because the HTTP status was unsuccessful.
                    if (!errorResponse.isError) {
                        Timber.e("Unknown HTTP error body: $errorBody")
                    }
                    return@withContext BaseResult.Error(
                        errorResponse.toErrorType(),
                        errorResponse.remoteMessage
                    )
                }
            }
        }
    }

    /**
     * Stores the flag under the same "message_<id>" key that validateMessages reads. Calling this
     * with id 42 and false marks message 42 as not new on the next list load. No network call is
     * made.
     */
    suspend fun updateMessage(id: Long, isNew: Boolean): BaseResult {
        mutex.withLock {
            preferences.setValue("message_$id", isNew)
            return MessagesResult.UpdateMessage
        }
    }

    /**
     * Fetches one message with the same error handling as the list call. It does not take the
     * mutex, and it does not apply the stored new flag to the result.
     */
    suspend fun getMessage(id: Long): BaseResult {
        return withContext(Dispatchers.IO) {
            val response =
                try {
                    service.getMessage(id)
                } catch (e: NoInternetConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
                } catch (e: NoServerConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(ErrorType.UNKNOWN)
                }
            val gson = provideGson()
            if (response.isSuccessful) {
                // A successful response may still carry an error body
                val errorResponse = try {
                    gson.fromJson(response.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    return@withContext BaseResult.Error(
                        errorResponse.toErrorType(),
                        errorResponse.remoteMessage
                    )
                }
                val message = try {
                    // The body is parsed as a single RemoteMessage, after the error-response check
                    // has passed.
                    gson.fromJson<RemoteMessage>(
                        response.body(),
                        object : TypeToken<RemoteMessage>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body()}")
                    val parseError = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return@withContext BaseResult.Error(
                        parseError.toErrorType(),
                        parseError.remoteMessage
                    )
                }
                Timber.d("onSuccess: $message")
                return@withContext MessagesResult.GetMessage(message)
            } else {
                val errorBody = response.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                return@withContext BaseResult.Error(
                    errorResponse.toErrorType(),
                    errorResponse.remoteMessage
                )
            }
        }
    }

    /**
     * Deletes a message on the server. The stored new flag for that id is left in preferences.
     */
    suspend fun removeMessage(id: Long): BaseResult {
        return withContext(Dispatchers.IO) {
            val response =
                try {
                    service.removeMessage(id)
                } catch (e: NoInternetConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
                } catch (e: NoServerConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(ErrorType.UNKNOWN)
                }
            val gson = provideGson()
            if (response.isSuccessful) {
                // A successful response may still carry an error body
                val errorResponse = try {
                    gson.fromJson(response.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    return@withContext BaseResult.Error(
                        errorResponse.toErrorType(),
                        errorResponse.remoteMessage
                    )
                }
                // The success body is logged before the cast below, so it appears in the log even
                // if that cast throws.
                Timber.d("onSuccess: ${response.body()}")
                // The body is taken as a plain string and must be present
                response.body() as String
                // No payload is returned on success; the result only signals that the removal went
                // through.
                return@withContext MessagesResult.RemoveMessage
            } else {
                // Unsuccessful removals follow the same error-body fallback as the other calls,
                // ending in BaseResult.Error.
                val errorBody = response.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                return@withContext BaseResult.Error(
                    errorResponse.toErrorType(),
                    errorResponse.remoteMessage
                )
            }
        }
    }

}
