/*
 * Fetches the language package through LanguageService as a raw string, turns it into a
 * BaseResult, and caches the parsed LanguagePackage on success. All work runs on Dispatchers.IO. A
 * non-2xx response is decoded as ErrorResponse, and even a 2xx body is first checked as an
 * ErrorResponse before being parsed as a string map. Only the success path writes languagePackage,
 * so after a failed refresh the property keeps the previous package, or null.
 */
package com.norrovo.app.shared.locale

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
import timber.log.Timber

class LanguageRepo(private val languageService: LanguageService) {

    var languagePackage: LanguagePackage? = null
        private set

    suspend fun refreshLanguagePackage(): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = languageService.getLanguagePackage()

                val gson = provideGson()

                // An error body that is null, empty or not valid JSON falls back to an
                // ErrorResponse that carries only the mapped HTTP status code.
                if (!response.isSuccessful) {
                    val rawErrorBody = response.errorBody()?.string()

                    val errorResponse = try {
                        gson.fromJson(rawErrorBody, ErrorResponse::class.java)
                            ?: ErrorResponse(status = response.code().toHttpStatus())
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse(status = response.code().toHttpStatus())
                    }

                    Timber.e("onError: $errorResponse")
                    if (!errorResponse.isError) Timber.e("Unknown HTTP error body: $rawErrorBody")
                    return@withContext BaseResult.Error(
                        errorResponse.toErrorType(),
                        errorResponse.remoteMessage
                    )
                }

                val successBody = response.body()
                // A successful HTTP status can still carry an error payload, so the body is read
                // as ErrorResponse first and the call fails here only when isError holds for the
                // result.
                val errorResponse = try {
                    gson.fromJson(successBody, ErrorResponse::class.java)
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

                // The TypeToken gives Gson the map type. A body Gson cannot read into that map
                // throws JsonSyntaxException and becomes an error with UNKNOWN status.
                val languagePackage: LanguagePackage = try {
                    gson.fromJson<LanguagePackage>(
                        successBody,
                        object : TypeToken<LanguagePackage>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: $successBody")
                    val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return@withContext BaseResult.Error(
                        errorResponse.toErrorType(),
                        errorResponse.remoteMessage
                    )
                }

                Timber.d("onSuccess: $languagePackage")

                // The this@LanguageRepo qualifier is needed because the local val of the same name
                // shadows the property.
                this@LanguageRepo.languagePackage = languagePackage
                LanguageResult.RefreshLanguagePackage(languagePackage)
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                BaseResult.Error(
                    type = ErrorType.NO_INTERNET_CONNECTION
                )
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                BaseResult.Error(
                    type = ErrorType.UNKNOWN
                )
            }
        }
    }
}
