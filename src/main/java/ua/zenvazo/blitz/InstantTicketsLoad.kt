/*
 * Loads one page of instant tickets for a date range and returns a BaseResult. The games list is
 * fetched with async at the start. If the pager reports the last page, that job is cancelled and
 * the cached pager items are returned without a request. Otherwise the request runs on
 * Dispatchers.IO, the body is checked as an ErrorResponse, then parsed as tickets. Each ticket is
 * filled from its matching game before the list goes to the pager.
 */
package ua.zenvazo.blitz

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
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber
import ua.zenvazo.blitz.ticket.GetInstantTicketRequest
import ua.zenvazo.blitz.ticket.GetInstantTicketResponse
import ua.zenvazo.utils.filterInstantTickets

internal suspend fun CoroutineScope.loadInstantTickets(
    repo: BlitzRepo,
    loadNext: Boolean,
    dateFrom: Long,
    dateTo: Long
): BaseResult {
    // Started before the last-page check so the games request overlaps the tickets request.
    val getGamesJob = async { repo.getInstantTicketsGamesJob() }

    if (repo.instantTicketsPager.isLastPage(loadNext)) {
        // No tickets are filled in on this path, so the games result would go unused.
        getGamesJob.cancel()
        return BlitzResult.GetInstantTickets(
            repo.instantTicketsPager.items.filterInstantTickets(
                dateFrom,
                dateTo
            )
        )
    }

    return withContext(Dispatchers.IO) {
        val data = GetInstantTicketRequest().apply {
            this.dateFrom = dateFrom
            this.dateTo = dateTo
            this.page = repo.instantTicketsPager.getNextPage(loadNext)
            this.perPage = repo.instantTicketsPager.getPageSize(loadNext)
        }

        val response = try {
            repo.service.getInstantTickets(data)
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()

        if (response.isSuccessful) {
            // A successful HTTP response can still carry an error payload, so the body is read as
            // an ErrorResponse first. A null parse becomes UNKNOWN status, and malformed JSON
            // becomes a default ErrorResponse.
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

            val getInstantTicketsResponse: GetInstantTicketResponse = try {
                gson.fromJson(
                    response.body(),
                    object : TypeToken<GetInstantTicketResponse>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                // A body that is neither an error nor valid ticket JSON is reported as an
                // UNKNOWN-status error.
                Timber.e(e, "Failed to parse success response: ${response.body()}")
                val unknownError = ErrorResponse(status = HttpStatus.UNKNOWN)
                return@withContext BaseResult.Error(
                    unknownError.toErrorType(),
                    unknownError.remoteMessage
                )
            }

            Timber.d("onSuccess: $getInstantTicketsResponse")

            val tickets = getInstantTicketsResponse.tickets
            // Awaited only after the tickets parse, and await rethrows any exception from the
            // games job.
            val games = getGamesJob.await()

            tickets.forEach { ticket ->
                val game = games.firstOrNull { ticket.gameId == it.id }

                // Tickets whose gameId matches no game keep their fields unchanged. A null image
                // becomes an empty string, and buyDate is split into day and time strings.
                game?.let {
                    ticket.name = it.lotteryName
                    ticket.imageUrl = it.image ?: ""
                    ticket.orientation = it.orientation
                    ticket.date = ticket.buyDate.date().formatted("dd.MM.yyyy")
                    ticket.time = ticket.buyDate.date().formatted("HH:mm:ss")
                }
            }

            // The pager gets the tickets together with loadNext, and the list it returns is
            // filtered by the same date range.
            BlitzResult.GetInstantTickets(
                repo.instantTicketsPager.nextPage(
                        loadNext,
                        tickets
                    ).filterInstantTickets(
                    dateFrom,
                    dateTo
                )
            )
        } else {
            val errorBody = response.errorBody()?.string()
            val errorResponse = try {
                // If the error body is null or malformed JSON, the HTTP status code alone decides
                // the status.
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                ErrorResponse(status = response.code().toHttpStatus())
            }

            Timber.e("onError: $errorResponse")

            // An Error result is returned even when the parsed body does not mark itself as an
            // error.
            if (!errorResponse.isError) {
                Timber.e("Unknown HTTP error body: $errorBody")
            }

            BaseResult.Error(
                errorResponse.toErrorType(),
                errorResponse.remoteMessage
            )
        }
    }
}
