/*
 * Loads orders and the tickets of one order from remote services, page by page, keeping fetched
 * pages in two pagers. Each call first asks its pager whether the last page is already held. If
 * so, it returns the held items without any request. Otherwise it builds a request from the
 * pager's page and size and sends it on the IO dispatcher. It then checks the body for an error
 * payload, even on HTTP success, before parsing the list and passing it through the pager's
 * nextPage.
 */
package ua.zenvazo.order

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
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import timber.log.Timber
import ua.zenvazo.ticket.GetTicketsQueryMap
import ua.zenvazo.ticket.RemoteTicket
import ua.zenvazo.ticket.TicketService
import ua.zenvazo.ticket.TicketStatus
import ua.zenvazo.ticket.TicketsResponse
import ua.zenvazo.utils.filterOrders
import ua.zenvazo.utils.validateOrders
import ua.zenvazo.utils.validateTickets

class OrderRepo(
    private val orderService: OrderService,
    private val ticketService: TicketService,
    private val ordersPager: Pager<Order>,
    private val ticketPager: Pager<RemoteTicket>,
) {

    /**
     * Order whose tickets ticketPager currently holds; it starts at 0, so the first getTickets
     * call with any nonzero id clears the pager.
     */
    private var orderId: Int = 0

    /**
     * loadNext is handed to every pager call, and the date range is used twice: once sent in the
     * request and again to filter the returned items locally.
     */
    suspend fun getOrders(loadNext: Boolean, dateFrom: Long, dateTo: Long): BaseResult = withContext(Dispatchers.Default) {
        if (ordersPager.isLastPage(loadNext)) {
            // Held items are still filtered by the given range, so a cached last page can yield a
            // different list for a different dateFrom/dateTo.
            return@withContext OrderResult.GetOrders(ordersPager.items.filterOrders(dateFrom, dateTo).validateOrders())
        }

        withContext(Dispatchers.IO) {
            val request = GetOrdersRequest()
            request.dateFrom = dateFrom
            request.dateTo = dateTo
            // Page number and page size both come from the pager and depend on loadNext.
            val page = ordersPager.getNextPage(loadNext)
            val pageSize = ordersPager.getPageSize(loadNext)
            request.page = page
            request.perPage = pageSize

            // Only the two connection exceptions are caught and mapped to error results; any other
            // exception thrown by the service reaches the caller. The inner withContext's value is
            // the method's result, since it is the outer block's last expression.
            val response: Response<String> = try {
                orderService.getOrders(request)
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }
            val gson = provideGson()

            if (response.isSuccessful) {
                // Gson returns null for an empty body, which becomes an UNKNOWN-status error
                // object. Malformed JSON becomes a default ErrorResponse, which is then tested
                // with isError like any other.
                val error: ErrorResponse = try {
                    gson.fromJson(response.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                // A 2xx response whose body reports an error is still returned as an Error result.
                if (error.isError) {
                    Timber.d("onError: $error")
                    BaseResult.Error(error.toErrorType(), error.remoteMessage)
                } else {
                    return@withContext try {
                        val getOrders: GetOrdersResponse =
                            gson.fromJson(response.body(), object : TypeToken<GetOrdersResponse>() {}.type)
                        Timber.d("onSuccess: $getOrders")
                        // The raw page goes to the pager before date filtering, so items outside
                        // the range are still passed to nextPage.
                        OrderResult.GetOrders(ordersPager.nextPage(loadNext, getOrders.orders).filterOrders(dateFrom, dateTo).validateOrders())
                    } catch (e: JsonSyntaxException) {
                        // A 2xx body that looks like no error but fails to parse as
                        // GetOrdersResponse is reported as an UNKNOWN-status error.
                        Timber.e(e, "Failed to parse success response: ${response.body()}")
                        val err = ErrorResponse(status = HttpStatus.UNKNOWN)
                        BaseResult.Error(err.toErrorType(), err.remoteMessage)
                    }
                }
            } else {
                // The error body is read once into a string. If it is absent or not valid JSON,
                // the status is derived from the HTTP code instead, for example a 404 code passed
                // through toHttpStatus.
                val errorBody = response.errorBody()?.string()
                val error: ErrorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                Timber.e("onError: $error")
                // Only logs when the body carries no error flag; an Error result is returned
                // either way.
                if (!error.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                BaseResult.Error(error.toErrorType(), error.remoteMessage)
            }
        }
    }

    /**
     * Same flow as getOrders, keyed by orderId instead of a date range, with no local filtering.
     */
    suspend fun getTickets(loadNext: Boolean, orderId: Int): BaseResult = withContext(Dispatchers.Default) {
        // This check must run before isLastPage. For example, with order 5's tickets held, a call
        // for order 7 clears the pager and stores 7, so 7 starts from the first page instead of
        // continuing 5's pages.
        if (this@OrderRepo.orderId != orderId) {
            ticketPager.clear()
            this@OrderRepo.orderId = orderId
        }
        if (ticketPager.isLastPage(loadNext)) {
            return@withContext OrderResult.GetTickets(
                ticketPager.items.validateTickets()
            )
        }

        withContext(Dispatchers.IO) {
            val request = GetTicketsQueryMap()
            // Ticket-specific filters are sent as UNKNOWN and the dates as 0; only page, perPage
            // and orderId come from the caller or the pager.
            request.gameId = GameId.UNKNOWN
            request.ticketStatus = TicketStatus.UNKNOWN
            request.dateFrom = 0
            request.dateTo = 0
            val page = ticketPager.getNextPage(loadNext)
            val pageSize = ticketPager.getPageSize(loadNext)
            request.page = page
            request.perPage = pageSize
            request.orderId = orderId

            val response: Response<String> = try {
                ticketService.getTickets(request)
            } catch (e: NoInternetConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(ErrorType.UNKNOWN)
            }

            val gson = provideGson()
            if (response.isSuccessful) {
                val error: ErrorResponse = try {
                    gson.fromJson(response.body(), ErrorResponse::class.java)
                        ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                } catch (e: JsonSyntaxException) {
                    ErrorResponse()
                }
                if (error.isError) {
                    Timber.d("onError: $error")
                    BaseResult.Error(error.toErrorType(), error.remoteMessage)
                } else {
                    return@withContext try {
                        val getTickets: TicketsResponse =
                            gson.fromJson(response.body(), object : TypeToken<TicketsResponse>() {}.type)
                        Timber.d("onSuccess: $getTickets")
                        // Parsed tickets go through the pager's nextPage and then through
                        // validateTickets before being returned.
                        OrderResult.GetTickets(
                            ticketPager.nextPage(loadNext, getTickets.tickets).validateTickets()
                        )
                    } catch (e: JsonSyntaxException) {
                        Timber.e(e, "Failed to parse success response: ${response.body()}")
                        val err = ErrorResponse(status = HttpStatus.UNKNOWN)
                        BaseResult.Error(err.toErrorType(), err.remoteMessage)
                    }
                }
            } else {
                val errorBody = response.errorBody()?.string()
                val error: ErrorResponse = try {
                    gson.fromJson(errorBody, ErrorResponse::class.java)
                        ?: ErrorResponse(status = response.code().toHttpStatus())
                } catch (e: JsonSyntaxException) {
                    ErrorResponse(status = response.code().toHttpStatus())
                }
                Timber.e("onError: $error")
                if (!error.isError) {
                    Timber.e("Unknown HTTP error body: $errorBody")
                }
                BaseResult.Error(error.toErrorType(), error.remoteMessage)
            }
        }
    }
}
