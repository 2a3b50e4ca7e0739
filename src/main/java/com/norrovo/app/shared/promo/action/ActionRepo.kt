/*
 * Loads promo actions, action details, custom actions and winners, and registers tickets, with
 * each call switching off the caller's dispatcher and turning the two connection exceptions into
 * BaseResult.Error values. List loading runs GetActionsBlock under a mutex, and the block receives
 * the repo and through it the shared service and pager, so only one block runs at a time. The
 * other calls are not locked and pass the service or the repo to request helpers. Detail responses
 * are decoded with Gson, reading a body first as ErrorResponse and only then as the details
 * payload.
 */
package com.norrovo.app.shared.promo.action

import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

class ActionRepo(
    internal val service: ActionService,
    internal val pager: Pager<RemoteAction>,
) {
    /**
     * Kotlin's Mutex is not reentrant, so code running inside the lock must not call getActions
     * again or it suspends forever.
     */
    private val mutex = Mutex()

    suspend fun getActions(loadNext: Boolean): BaseResult {
        return mutex.withLock {
            // The lock is taken before the dispatcher switch, so a queued caller waits without
            // occupying a Default thread.
            withContext(Dispatchers.Default) {
                GetActionsBlock(this@ActionRepo, loadNext)()
            }
        }
    }

    companion object {
    private fun String.stripHtml(): String {
        // Tags are removed before &nbsp; is replaced and before whitespace collapses, so
        // "<p>Hi&nbsp;&nbsp;there</p>\n" becomes "Hi  there\n" and then "Hi there".
        return this
            // Удаляем все HTML-теги
            .replace(Regex("<[^>]*>"), "")
            // Заменяем неразрывные пробелы на обычные пробелы
            .replace("&nbsp;", " ")
            // Убираем лишние пробелы и переносы строк
            .replace(Regex("\\s+"), " ")
            // Убираем пробелы в начале и конце строки
            .trim()
    }

    /**
     * A JSON boolean is returned as is, and a string is true only when it is exactly "+", so "yes"
     * gives false rather than the default. Missing keys, JSON null, numbers and objects fall back
     * to default.
     */
    fun getBooleanOrPlus(json: JsonObject, key: String, default: Boolean = false): Boolean {
        val element = json.get(key)
        return when {
            element != null && element.isJsonPrimitive && element.asJsonPrimitive.isBoolean -> element.asBoolean
            element != null && element.isJsonPrimitive && element.asJsonPrimitive.isString -> element.asString == "+"
            else -> default
        }
    }

    /**
     * An explicit JSON null or an object or array yields null, while a number such as 5 becomes
     * "5". Strings pass through stripHtml.
     */
    fun getStringOrNull(json: JsonObject, key: String): String? {
        val element = json.get(key) ?: return null
        return if (element.isJsonPrimitive) {
            element.asString.stripHtml()
        } else null
    }
    }

    /**
     * Builds the request and passes it to the registerTicket overload that takes it, on
     * Dispatchers.IO. Exceptions other than the two connection ones propagate to the caller.
     */
    suspend fun registerTicket(
        actionId: Int,
        fullTicket: String,
        phone: String,
        mail: String?,
        fio: String?,
    ): BaseResult {
        val request = RegisterTicketRequest(
            actionId = actionId,
            ticket = fullTicket,
            phone = phone,
            mail = mail,
            fio = fio,
        )
        // Логируем параметры запроса
        Timber.d("RegisterTicket request: actionId=$actionId, ticket=$fullTicket, phone=$phone, mail=$mail, fio=$fio")

        return withContext(Dispatchers.IO) {
            try {
                registerTicket(request)
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                BaseResult.Error(ErrorType.UNKNOWN)
            }
        }
    }

    suspend fun getActionDetails(psevd: String): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                // Only NoInternetConnectionException and NoServerConnectionException are caught
                // below. Any other exception thrown here escapes to the caller.
                val response = service.getActionDetails(
                    GetActionDetailsRequest(psevd = psevd)
                )
                // A Gson instance is obtained on every call rather than kept on the repo.
                val gson = provideGson()
                when {
                    response.isSuccessful -> {
                        // Even a 2xx body is first read as an ErrorResponse. A null parse result,
                        // as from an empty body, becomes an UNKNOWN-status response, and malformed
                        // JSON falls back to a default ErrorResponse.
                        val errorResponse: ErrorResponse = try {
                            gson.fromJson(
                                response.body(),
                                ErrorResponse::class.java
                            ) ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse()
                        }
                        if (errorResponse.isError) {
                            Timber.d("onError: $errorResponse")
                            BaseResult.Error(
                                errorResponse.toErrorType(),
                                errorResponse.remoteMessage
                            )
                        } else {
                            // The same body is parsed a second time as the details payload. The
                            // anonymous TypeToken keeps the full generic type for Gson.
                            val dataResponse: GetActionDetailsResponse = try {
                                gson.fromJson(response.body(), object : TypeToken<GetActionDetailsResponse>() {}.type)
                            } catch (e: JsonSyntaxException) {
                                Timber.e(e, "Failed to parse success response: ${response.body()}")
                                val fallbackErrorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                                // The labelled return leaves the whole withContext block, so the
                                // UNKNOWN-status error becomes the method's result and the success
                                // branch is skipped.
                                return@withContext BaseResult.Error(
                                    fallbackErrorResponse.toErrorType(),
                                    fallbackErrorResponse.remoteMessage
                                )
                            }
                            Timber.d("onSuccess: $dataResponse")
                            // The raw details are converted with parse() before being wrapped, so
                            // callers receive the parsed form.
                            ActionResult.GetActionDetails(dataResponse.details.parse())
                        }
                    }
                    else -> {
                        // The error body is read into a string once so that it can be both parsed
                        // and logged. A missing error body gives null.
                        val errorString = response.errorBody()?.string()
                        val errorResponse: ErrorResponse =
                            try {
                                // When the body is absent or malformed, the status comes from the
                                // HTTP code instead, for example a 404 code passed through
                                // toHttpStatus.
                                gson.fromJson(
                                    errorString,
                                    ErrorResponse::class.java
                                ) ?: ErrorResponse(
                                    status = response.code().toHttpStatus()
                                )
                            } catch (e: JsonSyntaxException) {
                                ErrorResponse(
                                    status = response.code().toHttpStatus()
                                )
                            }
                        Timber.e("onError: $errorResponse")
                        // A body that parses but does not report an error is logged raw. The
                        // method still returns an Error for every non-2xx response.
                        if (!errorResponse.isError) {
                            Timber.e("Unknown HTTP error body: $errorString")
                        }
                        BaseResult.Error(
                            errorResponse.toErrorType(),
                            errorResponse.remoteMessage
                        )
                    }
                }
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                BaseResult.Error(ErrorType.UNKNOWN)
            }
        }
    }

    suspend fun getCustomActionDetails(psevd: String): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                // The request object receives the whole repo, which gives it access to the
                // internal service and pager.
                CustomActionDetailsRequest(this@ActionRepo, psevd).execute()
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                BaseResult.Error(ErrorType.UNKNOWN)
            }
        }
    }

    suspend fun getCustomActions(): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                // Runs on Dispatchers.IO without the mutex, so it can overlap with getActions.
                getCustomActionsRequestBody(service)
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                BaseResult.Error(ErrorType.UNKNOWN)
            }
        }
    }

    suspend fun getPromoWinners(actionId: String): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                // The action id is passed through as a string, with the same connection-error
                // mapping as the other calls.
                getPromoWinnersRequestBody(service, actionId)
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                BaseResult.Error(ErrorType.UNKNOWN)
            }
        }
    }
}
