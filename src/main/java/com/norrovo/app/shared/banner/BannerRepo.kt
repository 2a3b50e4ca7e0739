/*
 * Fetches the banner list over HTTP and turns the raw string response into a BaseResult.
 * getBanners starts the custom actions request in parallel and calls BannerService. Connection
 * exceptions, error-shaped bodies, HTTP failures and unparseable JSON each become
 * BaseResult.Error. Only a body that parses as a banner list becomes BannerResult.GetBanners,
 * after each banner is validated against the custom action psevds.
 */
package com.norrovo.app.shared.banner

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
import com.norrovo.app.shared.promo.action.ActionRepo
import com.norrovo.app.shared.promo.action.ActionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

class BannerRepo(
    private val service: BannerService,
    private val actionRepo: ActionRepo,
) {
    /**
     * Because async is a child of this scope, withContext does not return, even on an early error,
     * until the custom actions request finishes.
     */
    suspend fun getBanners() = withContext(Dispatchers.IO) {
        // Psevds of the custom actions, loaded in parallel with the banner request
        val customActionPsevds = async {
            // Any ActionResult other than GetCustomActions yields an empty list rather than an
            // error.
            actionRepo.getCustomActions()
                .takeIf { it is ActionResult.GetCustomActions }
                ?.let { (it as ActionResult.GetCustomActions).actions.map { action -> action.psevd } }
                .orEmpty()
        }

        return@withContext withContext(Dispatchers.IO) {
            try {
                // Only the two connection exceptions are caught; any other exception from the call
                // propagates to the caller.
                service.getBanners()
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }.let { response ->
                val gson = provideGson()
                if (response.isSuccessful) {
                    // A 2xx body is first read as an ErrorResponse so an error object sent with a
                    // success status is still reported; a null parse gives UNKNOWN status, and a
                    // body Gson cannot read as an object, such as a JSON array of banners, falls
                    // back to ErrorResponse().
                    var errorResponse = try {
                        gson.fromJson(response.body(), ErrorResponse::class.java)
                            ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse()
                    }
                    if (errorResponse.isError) {
                        Timber.d("onError: $errorResponse")
                        return@withContext BaseResult.Error(
                            errorResponse.toErrorType(),
                            errorResponse.remoteMessage,
                        )
                    } else {
                        val rawBody = response.body()
                        // TypeToken keeps the generic element type that a plain class literal
                        // would lose to erasure.
                        val response = try {
                            gson.fromJson<List<RemoteBanner>>(
                                rawBody,
                                object : TypeToken<List<RemoteBanner>>() {}.type,
                            )
                        } catch (e: JsonSyntaxException) {
                            Timber.e(e, "Failed to parse success response: $rawBody")
                            // A success status with a body that is neither an error object nor a
                            // banner list becomes an UNKNOWN error.
                            errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                            return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                        }
                        Timber.d("onSuccess: $response")
                        // Awaited only after parsing, so both requests overlap.
                        val actionPsevds = customActionPsevds.await()
                        response.forEach { it.validate(actionPsevds) }
                        return@withContext BannerResult.GetBanners(response)
                    }
                } else {
                    val requestBody = response.errorBody()?.string()
                    // When the error body is missing, empty or not a JSON object, the status comes
                    // from the HTTP code, e.g. 500 gives ErrorResponse(status =
                    // 500.toHttpStatus()).
                    val errorResponse = try {
                        gson.fromJson(
                            requestBody,
                            ErrorResponse::class.java,
                        ) ?: ErrorResponse(status = response.code().toHttpStatus())
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse(status = response.code().toHttpStatus())
                    }
                    Timber.e("onError: $errorResponse")
                    if (!errorResponse.isError) {
                        Timber.e("Unknown HTTP error body: $requestBody")
                    }
                    return@withContext BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                }
            }
        }
    }
}
