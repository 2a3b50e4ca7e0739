/*
 * Wraps a TicketService in suspend functions that run each HTTP call on Dispatchers.IO and turn
 * the raw string response into a BaseResult: a TicketResult variant on success, or
 * BaseResult.Error otherwise. Each network call follows the same path. The two connection
 * exceptions become errors. A 2xx body is first read as an ErrorResponse whose isError flags a
 * server-reported failure, and only then as the expected payload. A non-2xx response is read from
 * its error body, falling back to the HTTP code. getWaitingTickets and getTickets share one Mutex,
 * and getTickets also keeps a RemoteTicketCache per TicketStatus whose pager decides whether to
 * fetch a page or reuse stored items.
 */
package ua.zenvazo.ticket

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber
import ua.zenvazo.ticket.win.CheckTicketRequest
import ua.zenvazo.ticket.win.CheckTicketResponse
import ua.zenvazo.utils.filterTickets
import ua.zenvazo.utils.validateTickets

/**
 * getTickets looks its cache up with getValue, so it throws NoSuchElementException for any
 * TicketStatus that is not among the six keys the caches map is built with.
 */
class TicketRepo(private val service: TicketService) {
    // one paged cache per ticket status
    private val caches = hashMapOf<TicketStatus, RemoteTicketCache>(
        TicketStatus.UNKNOWN to RemoteTicketCache(),
        TicketStatus.UNCHECKED to RemoteTicketCache(),
        TicketStatus.WIN to RemoteTicketCache(),
        TicketStatus.LOSE to RemoteTicketCache(),
        TicketStatus.WAITING_GAME to RemoteTicketCache(),
        TicketStatus.WAITING_REGISTRATION to RemoteTicketCache(),
    )

    /**
     * Held by getWaitingTickets and getTickets for their whole run, network call included, so at
     * most one of them touches the service and the caches at a time; removeTickets,
     * sendTicketsToEmail and checkTicket do not take it. A kotlinx Mutex is not reentrant, so
     * calling either locked method from inside the other would suspend forever.
     */
    private val mutex = Mutex()

    /**
     * The service call takes no arguments, so gameId, dateFrom and dateTo are applied on the
     * client. orderId 0 returns every ticket that passes filterTickets and validateTickets; any
     * other orderId returns at most the first ticket of that order, unfiltered.
     */
    suspend fun getWaitingTickets(
        orderId: Int = 0,
        gameId: GameId,
        dateFrom: Long,
        dateTo: Long
    ): BaseResult {
        // The return inside withLock leaves the whole function, and withLock releases the lock on
        // that exit or on any exception.
        mutex.withLock {
            return withContext(Dispatchers.IO) {
                // Assigned only inside the try; both catch blocks return, so the compiler can
                // prove it is set before use.
                val httpResult: Response<String>
                try {
                    // Only the two connection exceptions are caught here; anything else the call
                    // throws propagates out of the method after the mutex is released.
                    httpResult = service.getWaitingTickets()
                } catch (e: NoInternetConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(
                        ErrorType.NO_INTERNET_CONNECTION,
                    )
                } catch (e: NoServerConnectionException) {
                    Timber.w(e)
                    // A missing server connection is reported as ErrorType.UNKNOWN, unlike the
                    // no-internet case, so callers cannot tell it apart from other unknown errors.
                    return@withContext BaseResult.Error(
                        ErrorType.UNKNOWN,
                    )
                }

                val gson = provideGson()
                // Retrofit's isSuccessful is true for HTTP codes 200 through 299 only; everything
                // else goes to the error-body branch below.
                if (httpResult.isSuccessful) {
                    // tries to extract possible error
                    val errorResponse = try {
                        // If the body is null or the JSON literal null, Gson returns null and an
                        // ErrorResponse with HttpStatus.UNKNOWN stands in; that object's isError
                        // then decides which branch runs.
                        gson.fromJson(httpResult.body(), ErrorResponse::class.java)
                            ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                    } catch (e: JsonSyntaxException) {
                        // A success body here is a JSON array, which Gson cannot read as an object
                        // and reports as JsonSyntaxException. So this default ErrorResponse is
                        // what normally reaches the isError check.
                        ErrorResponse()
                    }

                    // if no error, tries to serialize data object
                    if (!errorResponse.isError) {
                        val waitingTickets = try {
                            // The anonymous TypeToken subclass keeps the List<RemoteWaitingTicket>
                            // type argument at runtime, which a plain class literal loses to
                            // erasure.
                            val type = object : TypeToken<List<RemoteWaitingTicket>>() {}.type
                            gson.fromJson<List<RemoteWaitingTicket>>(
                                httpResult.body(),
                                type
                            )
                        } catch (e: JsonSyntaxException) {
                            // A body that passed the error check but does not match the ticket
                            // list is logged in full and reported as an UNKNOWN-status error
                            // rather than thrown.
                            val message = "Failed to parse success response: ${httpResult.body()}"
                            Timber.e(e, message)
                            val errorResponse = ErrorResponse(
                                status = HttpStatus.UNKNOWN
                            )
                            return@withContext BaseResult.Error(
                                errorResponse.toErrorType(),
                                errorResponse.remoteMessage
                            )
                        }
                        Timber.d("onSuccess: $waitingTickets")
                        val result = if (orderId == 0) {
                            // Each waiting ticket is converted before filtering, so filterTickets
                            // and validateTickets receive the same RemoteTicket type they get in
                            // getTickets.
                            val filteredTickets: List<RemoteTicket> = waitingTickets.map { waitingTicket ->
                                    waitingTicket.toRemoteTicket()
                                }.filterTickets(
                                gameId,
                                dateFrom,
                                dateTo
                            )
                            filteredTickets.validateTickets()
                        } else {
                            // Converts each element while searching and converts the match once
                            // more. With orderId 42 and two tickets of order 42, only the first is
                            // returned. gameId and the dates play no part in this branch.
                            val validTicket = waitingTickets
                                .find { it.toRemoteTicket().orderId == orderId }
                                ?.toRemoteTicket()
                            // No match gives an empty list rather than null, so GetWaitingTickets
                            // always carries a list.
                            val result = validTicket?.let { listOf(validTicket) } ?: emptyList()
                            result
                        }
                        TicketResult.GetWaitingTickets(result)
                    } else {
                        Timber.d("onError: $errorResponse")
                        BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                    }
                } else {
                    // The error body is a one-shot stream, so it is read once into a string and
                    // that string is used both for parsing and for the log below. A missing error
                    // body leaves null.
                    val errorBody = httpResult.errorBody()?.string()
                    val errorResponse = try {
                        // Gson returns null for a null or empty string, so a 503 with no body
                        // becomes ErrorResponse(status = 503.toHttpStatus()).
                        gson.fromJson(errorBody, ErrorResponse::class.java)
                            ?: ErrorResponse(status = httpResult.code().toHttpStatus())
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse(status = httpResult.code().toHttpStatus())
                    }
                    Timber.e("onError: $errorResponse")
                    // The request still failed at the HTTP level, so an error is returned even
                    // when the body does not flag one; the raw body is logged to show what
                    // arrived.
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
     * Serves one page of tickets for ticketStatus from that status's cache. When the pager says
     * the last page is reached for this loadNext, no request is made and the stored items are
     * filtered again and returned with the last stored counters. Otherwise a page is fetched,
     * handed to the pager, then filtered and validated.
     */
    suspend fun getTickets(
        loadNext: Boolean,
        orderId: Int = 0,
        gameId: GameId = GameId.UNKNOWN,
        ticketStatus: TicketStatus,
        dateFrom: Long = 0,
        dateTo: Long = 0
    ): BaseResult {
        mutex.withLock {
            // Holding the mutex here means the pager's page numbers and items cannot be changed by
            // another getTickets call between this check and nextPage.
            val cache = caches.getValue(ticketStatus)

            if (!cache.pager.isLastPage(loadNext)) {
                return withContext(Dispatchers.IO) {
                    val httpResult: Response<String>
                    try {
                        // Built inside the try, but only the two connection exceptions are caught,
                        // so a failure in the pager methods propagates.
                        val queries = GetTicketsQueryMap().apply {
                            this.gameId = gameId
                            this.ticketStatus = ticketStatus
                            this.dateFrom = dateFrom
                            this.dateTo = dateTo
                            // Page number and page size both depend on loadNext. nextPage is
                            // reached only after the body parses, so error responses and parse
                            // failures never push anything into the pager.
                            this.page = cache.pager.getNextPage(loadNext)
                            this.perPage = cache.pager.getPageSize(loadNext)
                            this.orderId = orderId
                        }

                        httpResult = service.getTickets(queries)
                    } catch (e: NoInternetConnectionException) {
                        Timber.w(e)
                        return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
                    } catch (e: NoServerConnectionException) {
                        Timber.w(e)
                        return@withContext BaseResult.Error(ErrorType.UNKNOWN)
                    }

                    val gson = provideGson()
                    if (httpResult.isSuccessful) {
                        // tries to extract possible error
                        val errorResponse = try {
                            // A TicketsResponse body is a JSON object, so unlike the
                            // waiting-tickets case it can parse as an ErrorResponse; isError on
                            // that object then decides whether the payload is read.
                            gson.fromJson(httpResult.body(), ErrorResponse::class.java)
                                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse()
                        }

                        // if no error, tries to serialize data object
                        if (!errorResponse.isError) {
                            val ticketsResponse = try {
                                val type = object : TypeToken<TicketsResponse>() {}.type
                                gson.fromJson<TicketsResponse>(
                                    httpResult.body(),
                                    type
                                )
                            } catch (e: JsonSyntaxException) {
                                val message = "Failed to parse success response: ${httpResult.body()}"
                                Timber.e(e, message)
                                val errorResponse = ErrorResponse(
                                    status = HttpStatus.UNKNOWN
                                )
                                return@withContext BaseResult.Error(
                                    errorResponse.toErrorType(),
                                    errorResponse.remoteMessage
                                )
                            }

                            Timber.d("onSuccess: $ticketsResponse")
                            // The win, hold and unchecked counts come from the whole response, not
                            // from the filtered tickets, so they can differ from the size of the
                            // returned list.
                            val allCounters = ticketsResponse.run {
                                TicketCounters(
                                    win = winCount,
                                    hold = holdCount,
                                    unchecked = uncheckedCount
                                )
                            }
                            // The list nextPage returns is what the caller receives after
                            // filtering.
                            var pushedTickets = cache.pager.nextPage(
                                loadNext = loadNext,
                                pageItems = ticketsResponse.tickets
                            )

                            // Only the returned list is filtered, so pager.items in the cached
                            // branch can be filtered again with whatever gameId and dates the next
                            // caller passes.
                            val filteredTickets: List<RemoteTicket> = pushedTickets.filterTickets(
                                gameId,
                                dateFrom,
                                dateTo
                            )

                            val allTickets = filteredTickets.validateTickets()
                            // Counters are replaced only after a successful parse; every error
                            // path keeps the values from the last success.
                            cache.ticketCounters = allCounters
                            TicketResult.GetTickets(
                                tickets = allTickets,
                                ticketCounters = cache.ticketCounters
                            )
                        } else {
                            Timber.d("onError: $errorResponse")
                            BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                        }
                    } else {
                        val errorBody = httpResult.errorBody()?.string()
                        val errorResponse = try {
                            gson.fromJson(errorBody, ErrorResponse::class.java)
                                ?: ErrorResponse(status = httpResult.code().toHttpStatus())
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse(status = httpResult.code().toHttpStatus())
                        }
                        Timber.e("onError: $errorResponse")
                        // Same handling as getWaitingTickets: the HTTP failure alone makes this an
                        // error, and a body that does not flag one is logged raw.
                        if (!errorResponse.isError) Timber.e("Unknown HTTP error body: $errorBody")
                        return@withContext BaseResult.Error(
                            errorResponse.toErrorType(),
                            errorResponse.remoteMessage
                        )
                    }
                }
            } else {
                // No request and no IO dispatcher switch; orderId has no effect on this path, only
                // gameId and the date range do.
                val pushedTicket: List<RemoteTicket> = cache.pager.items
                val filteredTickets = pushedTicket.filterTickets(
                    gameId,
                    dateFrom,
                    dateTo
                )

                val validTickets = filteredTickets.validateTickets()
                return TicketResult.GetTickets(
                    tickets = validTickets,
                    ticketCounters = cache.ticketCounters
                )
            }
        }
    }

    /**
     * Takes neither the mutex nor any cache, so pages already stored for getTickets keep whatever
     * they held before this call.
     */
    suspend fun removeTickets(ticketNumbers: List<String>): BaseResult {
        return withContext(Dispatchers.IO) {
            val httpResult: Response<String>
            try {
                // The ticket numbers go to the service as given; an empty list is sent unchanged.
                httpResult = service.removeTickets(ticketNumbers = ticketNumbers)
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }

            val gson = provideGson()
            if (httpResult.isSuccessful) {
                // tries to extract possible error
                val errorResponse = try {
                    // The body is checked for an error object exactly as in the fetch methods, and
                    // no payload type is parsed afterwards.
                    gson.fromJson(httpResult.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }

                // if no error, the body itself is the data object
                if (!errorResponse.isError) {
                    Timber.d("onSuccess: ${httpResult.body()}")
                    // a successful response is expected to carry a body
                    httpResult.body() as String
                    // An object with no data, becoming the withContext result and so the return
                    // value.
                    TicketResult.RemoveTickets
                } else {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                }
            } else {
                val errorBody = httpResult.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = httpResult.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = httpResult.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) Timber.e("Unknown HTTP error body: $errorBody")
                return@withContext BaseResult.Error(
                    errorResponse.toErrorType(),
                    errorResponse.remoteMessage
                )
            }
        }
    }

    /**
     * Follows the same steps as removeTickets and differs only in the service call and the success
     * variant; it likewise leaves the caches untouched.
     */
    suspend fun sendTicketsToEmail(ticketNumbers: List<String>): BaseResult {
        return withContext(Dispatchers.IO) {
            val httpResult: Response<String>
            try {
                httpResult = service.sendTicketsToEmail(ticketNumbers = ticketNumbers)
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }

            val gson = provideGson()
            if (httpResult.isSuccessful) {
                // tries to extract possible error
                val errorResponse = try {
                    gson.fromJson(httpResult.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }

                // if no error, the body itself is the data object
                if (!errorResponse.isError) {
                    Timber.d("onSuccess: ${httpResult.body()}")
                    // a successful response is expected to carry a body
                    httpResult.body() as String
                    TicketResult.SendTicketsToEmail
                } else {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                }
            } else {
                val errorBody = httpResult.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = httpResult.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = httpResult.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) Timber.e("Unknown HTTP error body: $errorBody")
                return@withContext BaseResult.Error(
                    errorResponse.toErrorType(),
                    errorResponse.remoteMessage
                )
            }
        }
    }

    /**
     * Sends one ticket number wrapped in CheckTicketRequest. The response's code becomes the
     * TicketStatus, and its optional info supplies the metadata and the money amounts.
     */
    suspend fun checkTicket(ticketNumber: String): BaseResult {
        return withContext(Dispatchers.IO) {
            val httpResult: Response<String>
            try {
                httpResult = service.checkTicket(CheckTicketRequest(ticketNumber))
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }

            val gson = provideGson()
            if (httpResult.isSuccessful) {
                // tries to extract possible error
                val errorResponse = try {
                    gson.fromJson(httpResult.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }

                // if no error, tries to serialize data object
                if (!errorResponse.isError) {
                    // Assigned only inside the try; the catch returns, so it is always set when
                    // read below.
                    var checkTicketResponse: CheckTicketResponse
                    try {
                        val type = object : TypeToken<CheckTicketResponse>() {}.type
                        checkTicketResponse = gson.fromJson<CheckTicketResponse>(
                            httpResult.body(),
                            type
                        )
                    } catch (e: JsonSyntaxException) {
                        val message = "Failed to parse success response: ${httpResult.body()}"
                        Timber.e(e, message)
                        val errorResponse = ErrorResponse(
                            status = HttpStatus.UNKNOWN
                        )
                        return@withContext BaseResult.Error(
                            errorResponse.toErrorType(),
                            errorResponse.remoteMessage
                        )
                    }
                    Timber.d("onSuccess: $checkTicketResponse")
                    // info may be null; every field read from it below goes through a safe call.
                    val info = checkTicketResponse.info
                    // ticketNumber echoes the argument, not a server value. With info null the
                    // result has metadata null and win, paid, tax and warTax all 0.0, so a zero
                    // amount does not tell whether info was present.
                    TicketResult.CheckTicket(
                        ticketNumber = ticketNumber,
                        ticketStatus = checkTicketResponse.code.toTicketStatus(),
                        ticketMetadata = info?.metadata,
                        ticketWin = info?.prize ?: 0.0,
                        ticketPaid = info?.paid ?: 0.0,
                        ticketTax = info?.tax ?: 0.0,
                        ticketWarTax = info?.warTax ?: 0.0
                    )
                } else {
                    Timber.d("onError: $errorResponse")
                    BaseResult.Error(errorResponse.toErrorType(), errorResponse.remoteMessage)
                }
            } else {
                // Same fallback as the other methods: the body's ErrorResponse if it parses,
                // otherwise one built from the HTTP status code.
                val errorBody = httpResult.errorBody()?.string()
                val errorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = httpResult.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = httpResult.code().toHttpStatus())
                }
                Timber.e("onError: $errorResponse")
                if (!errorResponse.isError) Timber.e("Unknown HTTP error body: $errorBody")
                return@withContext BaseResult.Error(
                    errorResponse.toErrorType(),
                    errorResponse.remoteMessage
                )
            }
        }
    }
}
