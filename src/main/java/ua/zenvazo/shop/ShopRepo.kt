/*
 * Wraps the shop HTTP endpoints in suspend calls that return a BaseResult instead of throwing for
 * the failures they handle. Every call except getLastOrder first asks AuthRepo for the session and
 * sends its tempId with the request, and returns a non-authorized AuthResult unchanged. Each
 * response then goes through the same steps. A failed HTTP status becomes an ErrorResponse built
 * from the error body. A successful body is first checked as an ErrorResponse and then parsed as
 * the expected type. Connection exceptions become typed errors. getLastOrder calls orderTickets
 * and then getOrder, and both must succeed in that order for it to yield GetLastOrder.
 */
package ua.zenvazo.shop

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameTicket
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import ua.zenvazo.auth.AuthRepo
import ua.zenvazo.auth.AuthResult
import ua.zenvazo.order.AddTicketsRequest
import ua.zenvazo.order.AddTicketsResponse
import ua.zenvazo.order.ClearTicketsRequest
import ua.zenvazo.order.GetOrderRequest
import ua.zenvazo.order.Order
import ua.zenvazo.order.RemoveCombinationTicketRequest
import ua.zenvazo.utils.validateOrder

/**
 * Holds no mutable state of its own; it combines the injected ShopService for network calls with
 * AuthRepo for the session tempId that most requests need.
 */
class ShopRepo(
    private val shopService: ShopService,
    private val authRepo: AuthRepo
) {

    /**
     * Adds the given tickets for the current session and returns ShopResult.OrderTickets on
     * success. The parsed AddTicketsResponse is only logged, so a caller that needs the updated
     * order must call getOrder afterwards, as getLastOrder does.
     */
    suspend fun orderTickets(tickets: List<GameTicket>): BaseResult {
        return withContext(Dispatchers.IO) {
            val isAuthorized = authRepo.isAuthorized()
            // A non-Authorized AuthResult is returned as the method's result, so callers of each
            // authorized call must expect AuthResult values alongside ShopResult and
            // BaseResult.Error.
            if (isAuthorized !is AuthResult.Authorized) return@withContext isAuthorized
            withContext(Dispatchers.IO) {
                try {
                    // The request carries the tempId from the authorization check above together
                    // with the tickets as given.
                    val response =
                        shopService.addTickets(AddTicketsRequest(isAuthorized.session.tempId, tickets))
                    val gson = provideGson()
                    if (!response.isSuccessful) {
                        // errorBody() may be null, and then errorBody is null too; string()
                        // consumes the body stream, so it is read once here and the text is reused
                        // for both parsing and the log below.
                        val errorBody = response.errorBody()?.string()
                        // Gson returns null for a null or empty body and throws
                        // JsonSyntaxException for malformed text such as an HTML page. Both cases
                        // fall back to an ErrorResponse built only from the HTTP code. For
                        // example, a 502 with an HTML body gives ErrorResponse(status =
                        // 502.toHttpStatus()).
                        val errorResponse = try {
                            gson.fromJson(errorBody, ErrorResponse::class.java)
                                ?: ErrorResponse(status = response.code().toHttpStatus())
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse(status = response.code().toHttpStatus())
                        }

                        // Failed HTTP statuses are logged at error level, whereas an error
                        // reported inside a successful body is logged only at debug level further
                        // down.
                        Timber.e("onError: $errorResponse")
                        // The body parsed as JSON but did not describe an error, so the raw text
                        // is logged for diagnosis; the result is still an error because the HTTP
                        // status already failed.
                        if (!errorResponse.isError) {
                            Timber.e("Unknown HTTP error body: $errorBody")
                        }
                        // toErrorType turns the parsed ErrorResponse into an ErrorType, and
                        // remoteMessage is passed along unchanged so the caller can show the
                        // server's text.
                        return@withContext BaseResult.Error(
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }

                    // Even with a 2xx status the server may report a failure inside the body, so
                    // the body is first read as an ErrorResponse. A null parse becomes status
                    // UNKNOWN, and a syntax failure becomes a default ErrorResponse. Only isError
                    // decides whether the call stops here.
                    val errorResponse =
                        try {
                            gson.fromJson(response.body(), ErrorResponse::class.java)
                                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse()
                        }
                    if (errorResponse.isError) {
                        Timber.d("onError: $errorResponse")
                        return@withContext BaseResult.Error(
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }

                    if (AddTicketsResponse::class.java == String::class.java) {
                        Timber.d("onSuccess: ${response.body() as String}")
                        val data = response.body() as AddTicketsResponse
                        return@withContext ShopResult.OrderTickets
                    }

                    // The body is parsed a second time, now as the expected payload type, with a
                    // TypeToken giving Gson the full target type.
                    val data: AddTicketsResponse = try {
                        gson.fromJson<AddTicketsResponse>(
                            response.body(),
                            object : TypeToken<AddTicketsResponse>() {}.type,
                        )
                    } catch (e: JsonSyntaxException) {
                        // A body that passed the ErrorResponse check but does not fit the payload
                        // type is reported as an UNKNOWN-status error instead of being thrown.
                        Timber.e(e, "Failed to parse success response: ${response.body() as String}")
                        val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                        return@withContext BaseResult.Error(
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }

                    Timber.d("onSuccess: $data")
                    return@withContext ShopResult.OrderTickets
                } catch (e: NoInternetConnectionException) {
                    // Connection failures thrown by the service call become typed errors: no
                    // internet maps to NO_INTERNET_CONNECTION, while an unreachable server maps to
                    // UNKNOWN. Other exception types are not caught here and reach the caller.
                    Timber.w(e)
                    return@withContext BaseResult.Error(
                        type = ErrorType.NO_INTERNET_CONNECTION,
                    )
                } catch (e: NoServerConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(
                        type = ErrorType.UNKNOWN,
                    )
                }
            }
        }
    }

    /**
     * Fetches the current session's order and returns it, after validateOrder, wrapped in
     * ShopResult.GetOrder. getLastOrder depends on exactly this result type to build GetLastOrder.
     */
    suspend fun getOrder(): BaseResult {
        return withContext(Dispatchers.IO) {
            val isAuthorized = authRepo.isAuthorized()
            if (isAuthorized !is AuthResult.Authorized) return@withContext isAuthorized
            withContext(Dispatchers.IO) {
                try {
                    // The request identifies the order only by the session tempId, so the order
                    // returned is whichever one the server holds for this session.
                    val response = shopService.getOrder(GetOrderRequest(isAuthorized.session.tempId))
                    val gson = provideGson()
                    if (!response.isSuccessful) {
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
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }

                    val errorResponse =
                        try {
                            gson.fromJson(response.body(), ErrorResponse::class.java)
                                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse()
                        }
                    if (errorResponse.isError) {
                        Timber.d("onError: $errorResponse")
                        return@withContext BaseResult.Error(
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }

                    if (Order::class.java == String::class.java) {
                        Timber.d("onSuccess: ${response.body() as String}")
                        val data = response.body() as Order
                        return@withContext ShopResult.GetOrder(data.validateOrder())
                    }

                    // Same payload parse as in orderTickets, here into Order; a parse failure
                    // returns an UNKNOWN-status error before validation is reached.
                    val data: Order = try {
                        gson.fromJson<Order>(
                            response.body(),
                            object : TypeToken<Order>() {}.type,
                        )
                    } catch (e: JsonSyntaxException) {
                        Timber.e(e, "Failed to parse success response: ${response.body() as String}")
                        val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                        return@withContext BaseResult.Error(
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }

                    Timber.d("onSuccess: $data")
                    // The order goes through validateOrder before being returned, so callers
                    // receive the validated form rather than the raw parsed Order.
                    return@withContext ShopResult.GetOrder(data.validateOrder())
                } catch (e: NoInternetConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(
                        type = ErrorType.NO_INTERNET_CONNECTION,
                    )
                } catch (e: NoServerConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(
                        type = ErrorType.UNKNOWN,
                    )
                }
            }
        }
    }

    /**
     * Asks the server to remove one ticket and, on success, returns a locally rebuilt order
     * instead of fetching it again. The server reply is only logged, and the ticket list is
     * recomputed from the order passed in.
     */
    suspend fun removeTicket(order: Order, ticketId: String): BaseResult {
        return withContext(Dispatchers.IO) {
            val isAuthorized = authRepo.isAuthorized()
            if (isAuthorized !is AuthResult.Authorized) return@withContext isAuthorized
            withContext(Dispatchers.IO) {
                try {
                    // The ticket is identified by the caller-supplied ticketId together with the
                    // session tempId.
                    val response = shopService.removeTicket(
                        RemoveCombinationTicketRequest(
                            id = ticketId,
                            tempId = isAuthorized.session.tempId
                        )
                    )
                    val gson = provideGson()
                    if (!response.isSuccessful) {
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
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }

                    val errorResponse =
                        try {
                            gson.fromJson(response.body(), ErrorResponse::class.java)
                                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse()
                        }
                    if (errorResponse.isError) {
                        Timber.d("onError: $errorResponse")
                        return@withContext BaseResult.Error(
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }

                    if (String::class.java == String::class.java) {
                        Timber.d("onSuccess: ${response.body() as String}")
                        val data = response.body() as String

                        val newOrder = order.copy()
                        // filter drops every ticket whose id equals ticketId, so all duplicates go
                        // and an unknown id leaves the list unchanged. For example, ids [a, b, a]
                        // with ticketId a leave [b].
                        newOrder.tickets = newOrder.tickets.filter { it.id != ticketId }

                        // The pruned order goes through validateOrder, just as getOrder does for a
                        // fetched order, so both results reach callers in the same validated form.
                        return@withContext ShopResult.RemoveTicket(newOrder.validateOrder())
                    }

                    val data: String = try {
                        gson.fromJson<String>(
                            response.body(),
                            object : TypeToken<String>() {}.type,
                        )
                    } catch (e: JsonSyntaxException) {
                        Timber.e(e, "Failed to parse success response: ${response.body() as String}")
                        val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                        return@withContext BaseResult.Error(
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }

                    Timber.d("onSuccess: $data")

                    val newOrder = order.copy()
                    newOrder.tickets = newOrder.tickets.filter { it.id != ticketId }

                    return@withContext ShopResult.RemoveTicket(newOrder.validateOrder())
                } catch (e: NoInternetConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(
                        type = ErrorType.NO_INTERNET_CONNECTION,
                    )
                } catch (e: NoServerConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(
                        type = ErrorType.UNKNOWN,
                    )
                }
            }
        }
    }

    /**
     * Clears the tickets of the order identified by orderId for the current session. The server
     * reply is only logged, and ShopResult.ClearTickets carries no data, so a caller that wants
     * the emptied order must call getOrder.
     */
    suspend fun clearTickets(orderId: Int): BaseResult {
        return withContext(Dispatchers.IO) {
            val isAuthorized = authRepo.isAuthorized()
            if (isAuthorized !is AuthResult.Authorized) return@withContext isAuthorized
            withContext(Dispatchers.IO) {
                try {
                    // The request pairs the caller-supplied orderId with the session tempId; the
                    // orderId is not checked against any local order here.
                    val response = shopService.clearTickets(
                        ClearTicketsRequest(
                            orderId = orderId,
                            tempId = isAuthorized.session.tempId
                        )
                    )
                    val gson = provideGson()
                    if (!response.isSuccessful) {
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
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }

                    val errorResponse =
                        try {
                            gson.fromJson(response.body(), ErrorResponse::class.java)
                                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                        } catch (e: JsonSyntaxException) {
                            ErrorResponse()
                        }
                    if (errorResponse.isError) {
                        Timber.d("onError: $errorResponse")
                        return@withContext BaseResult.Error(
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }

                    if (String::class.java == String::class.java) {
                        Timber.d("onSuccess: ${response.body() as String}")
                        val data = response.body() as String
                        return@withContext ShopResult.ClearTickets
                    }

                    val data: String = try {
                        gson.fromJson<String>(
                            response.body(),
                            object : TypeToken<String>() {}.type,
                        )
                    } catch (e: JsonSyntaxException) {
                        Timber.e(e, "Failed to parse success response: ${response.body() as String}")
                        val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                        return@withContext BaseResult.Error(
                            type = errorResponse.toErrorType(),
                            remoteMessage = errorResponse.remoteMessage,
                        )
                    }

                    Timber.d("onSuccess: $data")
                    return@withContext ShopResult.ClearTickets
                } catch (e: NoInternetConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(
                        type = ErrorType.NO_INTERNET_CONNECTION,
                    )
                } catch (e: NoServerConnectionException) {
                    Timber.w(e)
                    return@withContext BaseResult.Error(
                        type = ErrorType.UNKNOWN,
                    )
                }
            }
        }
    }

    /**
     * Restores the previous order into the current one. It fetches the last order, adds its
     * tickets again through orderTickets, and then reads the resulting order with getOrder. It
     * does not check authorization itself; the nested calls do, so an unauthorized session shows
     * up as the AuthResult they return.
     */
    suspend fun getLastOrder(): BaseResult {
        return withContext(Dispatchers.IO) {
            try {
                // Unlike the other requests, this one sends no session tempId.
                val response = shopService.getLastOrder()
                val gson = provideGson()
                if (!response.isSuccessful) {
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
                        type = errorResponse.toErrorType(),
                        remoteMessage = errorResponse.remoteMessage,
                    )
                }

                val errorResponse =
                    try {
                        gson.fromJson(response.body(), ErrorResponse::class.java)
                            ?: ErrorResponse(status = HttpStatus.UNKNOWN)
                    } catch (e: JsonSyntaxException) {
                        ErrorResponse()
                    }
                if (errorResponse.isError) {
                    Timber.d("onError: $errorResponse")
                    return@withContext BaseResult.Error(
                        type = errorResponse.toErrorType(),
                        remoteMessage = errorResponse.remoteMessage,
                    )
                }

                if (Order::class.java == String::class.java) {
                    Timber.d("onSuccess: ${response.body() as String}")
                    val data = response.body() as Order

                    if (data.tickets.isEmpty()) return@withContext ShopResult.LastOrderEmpty

                    val orderTicketsResult =
                        orderTickets(data.tickets.map { it.toGameTicket() })

                    if (orderTicketsResult !is ShopResult.OrderTickets) return@withContext orderTicketsResult

                    val orderResult = getOrder()

                    return@withContext when (orderResult) {
                        is ShopResult.GetOrder -> ShopResult.GetLastOrder(orderResult.order)
                        else -> orderResult
                    }
                }

                val data: Order = try {
                    gson.fromJson<Order>(
                        response.body(),
                        object : TypeToken<Order>() {}.type,
                    )
                } catch (e: JsonSyntaxException) {
                    Timber.e(e, "Failed to parse success response: ${response.body() as String}")
                    val errorResponse = ErrorResponse(status = HttpStatus.UNKNOWN)
                    return@withContext BaseResult.Error(
                        type = errorResponse.toErrorType(),
                        remoteMessage = errorResponse.remoteMessage,
                    )
                }

                Timber.d("onSuccess: $data")
                // An order without tickets stops here with LastOrderEmpty, before any add request
                // is sent.
                if (data.tickets.isEmpty()) return@withContext ShopResult.LastOrderEmpty

                // Each stored ticket is converted back to a GameTicket and sent in a new add
                // request for the current session. For example, a last order of three tickets
                // yields one addTickets call with three GameTickets.
                val orderTicketsResult =
                    orderTickets(data.tickets.map { it.toGameTicket() })

                // Any result other than OrderTickets, such as an AuthResult or BaseResult.Error
                // from the add step, is returned unchanged, and getOrder is then not called.
                if (orderTicketsResult !is ShopResult.OrderTickets) return@withContext orderTicketsResult

                // getOrder runs only after the add step succeeded, so it reads the order that now
                // includes the restored tickets.
                val orderResult = getOrder()

                // A successful fetch is returned as GetLastOrder carrying the validated order, and
                // any other result from getOrder is returned as is. If the add succeeded but this
                // fetch fails, the tickets stay added on the server while the caller receives an
                // error.
                return@withContext when (orderResult) {
                    is ShopResult.GetOrder -> ShopResult.GetLastOrder(orderResult.order)
                    else -> orderResult
                }
            } catch (e: NoInternetConnectionException) {
                // These handlers cover only the last-order request itself, since orderTickets and
                // getOrder catch their own connection exceptions and return them as errors.
                Timber.w(e)
                return@withContext BaseResult.Error(
                    type = ErrorType.NO_INTERNET_CONNECTION,
                )
            } catch (e: NoServerConnectionException) {
                Timber.w(e)
                return@withContext BaseResult.Error(
                    type = ErrorType.UNKNOWN,
                )
            }
        }
    }
}
