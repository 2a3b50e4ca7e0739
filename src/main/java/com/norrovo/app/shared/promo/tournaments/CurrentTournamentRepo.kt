/*
 * Fetches the first page of tournament promos on the IO dispatcher and reduces it to a BaseResult:
 * either a TournamentResult.GetCurrentPsevd holding the first tournament's psevd, or a
 * BaseResult.Error. Connection exceptions from TournamentService become errors before any parsing.
 * A 2xx body is read twice: first as an ErrorResponse, so an error payload sent with a success
 * code can still fail, then as GetTournamentsResponse. For a non-2xx response the ErrorResponse is
 * built from the error body, or from the HTTP code when that body is empty or malformed. Each call
 * gets its own Gson from provideGson.
 */
package com.norrovo.app.shared.promo.tournaments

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

class CurrentTournamentRepo(
    private val service: TournamentService
) {

    /**
     * Runs on Dispatchers.IO; only the two connection exceptions are turned into errors here, and
     * any other exception from the service propagates to the caller.
     */
    suspend fun getCurrentPsevd(): BaseResult = withContext(Dispatchers.IO) {
        val response = try {
            // The default request asks for page 1 of TOURNAMENT promos.
            service.getTournaments(GetTournamentsRequest())
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            // A server connection failure has no ErrorType of its own and is reported as UNKNOWN.
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()
        if (response.isSuccessful) {
            val errorResponse = try {
                // Gson returns null for an empty body, hence the fallback to an UNKNOWN status.
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(
                        status = HttpStatus.UNKNOWN
                    )
            } catch (e: JsonSyntaxException) {
                // A body that is not valid JSON for ErrorResponse gets the default ErrorResponse,
                // whose isError then decides the path.
                ErrorResponse()
            }

            if (errorResponse.isError) {
                Timber.d("onError: $errorResponse")
                return@withContext BaseResult.Error(
                    type = errorResponse.toErrorType(),
                    remoteMessage = errorResponse.remoteMessage
                )
            }

            if (GetTournamentsResponse::class.java == String::class.java) {
                Timber.d("onSuccess: ${response.body()}")
                val item = (response.body() as GetTournamentsResponse).tournaments?.firstOrNull() ?: RemoteTournament()
                return@withContext TournamentResult.GetCurrentPsevd(
                    psevd = item.psevd
                )
            } else {
                val tournamentsResponse = try {
                    // The TypeToken supplies the full Type that Gson decodes into.
                    val type = object : TypeToken<GetTournamentsResponse>() {}.type
                    gson.fromJson<GetTournamentsResponse>(response.body(), type)
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body()}")
                    val fallbackErrorResponse = ErrorResponse(
                        status = HttpStatus.UNKNOWN
                    )
                    return@withContext BaseResult.Error(
                        type = fallbackErrorResponse.toErrorType(),
                        remoteMessage = fallbackErrorResponse.remoteMessage
                    )
                }
                Timber.d("onSuccess: $tournamentsResponse")

                // Only the first tournament is used; a null or empty list yields a default
                // RemoteTournament, so the result still carries a psevd value.
                val item = tournamentsResponse.tournaments?.firstOrNull() ?: RemoteTournament()
                TournamentResult.GetCurrentPsevd(
                    psevd = item.psevd
                )
            }
        } else {
            // An error body can be read only once, so its text is kept for both parsing and the
            // log below.
            val errorBodyString = response.errorBody()?.string()
            val errorResponse = try {
                // An empty or non-JSON error body falls back to a status derived from the HTTP
                // code.
                gson.fromJson(errorBodyString, ErrorResponse::class.java)
                    ?: ErrorResponse(
                        status = response.code().toHttpStatus()
                    )
            } catch (e: JsonSyntaxException) {
                ErrorResponse(
                    status = response.code().toHttpStatus()
                )
            }

            Timber.e("onError: $errorResponse")

            // A body that parsed but does not flag an error is logged raw; an Error result is
            // still returned.
            if (!errorResponse.isError) {
                Timber.e("Unknown HTTP error body: $errorBodyString")
            }

            return@withContext BaseResult.Error(
                type = errorResponse.toErrorType(),
                remoteMessage = errorResponse.remoteMessage
            )
        }
    }
}
