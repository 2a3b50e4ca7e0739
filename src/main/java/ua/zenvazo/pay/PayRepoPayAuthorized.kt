/*
 * Starts a payment for an authorized user and records it as the last payment. The auth check runs
 * on the caller's context before any switch to IO. The session's tempId and the buyer's details
 * then go to one of two endpoints, picked by whether tickets are given. Replies are handled in the
 * same order as the win request: a 2xx body is checked for an embedded ErrorResponse before it is
 * parsed as a PayResponse. Only a fully parsed success overwrites payPreferences.lastPayment, and
 * then the link and form are returned; every error path leaves the stored value as it was.
 */
package ua.zenvazo.pay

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
import retrofit2.Response
import timber.log.Timber
import ua.zenvazo.auth.AuthRepo
import ua.zenvazo.auth.AuthResult

/**
 * On success, returns a [PayResult.Pay] instance containing the payment
 * [link][PayResult.Pay.link] and [form][PayResult.Pay.form] data, and stores
 * the [LastPayment] for the given tickets.
 *
 * Without tickets a plain payment is requested, otherwise a one-click payment.
 */
internal suspend fun PayRepo.payAuthorized(
    authRepo: AuthRepo,
    tickets: List<GameTicket>,
    name: String,
    surname: String,
    email: String,
    paySystemId: Int,
    useLastCard: Boolean
): BaseResult {
    val authorized = authRepo.isAuthorized()
    // Any result other than Authorized is already a BaseResult, so it is returned unchanged; after
    // this check the smart cast exposes session.
    if (authorized !is AuthResult.Authorized) return authorized

    val paySession = authorized.session

    return withContext(Dispatchers.IO) {
        val response: Response<String>
        try {
            // Both request types carry the same six leading fields in the same order; only the
            // one-click request adds the ticket list.
            response = if(tickets.isEmpty()) {
                payService.pay(
                    PayRequest(
                        paySession.tempId,
                        name,
                        surname,
                        email,
                        paySystemId,
                        useLastCard,
                    )
                )
            } else {
                payService.payOneClick(
                    PayOneClickRequest(
                        paySession.tempId,
                        name,
                        surname,
                        email,
                        paySystemId,
                        useLastCard,
                        tickets
                    )
                )
            }
        } catch (e: NoInternetConnectionException) {
            Timber.w(e)
            return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
        } catch (e: NoServerConnectionException) {
            Timber.w(e)
            // Returning here happens before anything is stored, so lastPayment keeps whatever
            // value it held before this call.
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }

        val gson = provideGson()
        if (response.isSuccessful) {
            // A null or empty body gives UNKNOWN status and malformed JSON gives a default
            // ErrorResponse(); only isError decides whether the reply is treated as a failure.
            val maybeError = try {
                gson.fromJson(response.body(), ErrorResponse::class.java)
                    ?: ErrorResponse(status = HttpStatus.UNKNOWN)
            } catch (e: JsonSyntaxException) {
                ErrorResponse()
            }

            if (maybeError.isError) {
                Timber.d("onError: $maybeError")
                BaseResult.Error(maybeError.toErrorType(), maybeError.remoteMessage)
            } else {
                when (PayResponse::class) {
                    String::class -> {
                        Timber.d("onSuccess: ${response.body()}")
                        val typedBody = response.body() as PayResponse
                        payPreferences.lastPayment = LastPayment(PayType.TICKETS, tickets.sumOf { it.price }.toDouble(), typedBody.orderId ?: 0)

                        PayResult.Pay(
                            payLink = typedBody.link,
                            payForm = typedBody.form,
                        )
                    }
                    else -> {
                        val typedBody = try {
                            gson.fromJson<PayResponse>(
                                response.body(),
                                object : TypeToken<PayResponse>() {}.type
                            )
                        } catch (e: JsonSyntaxException) {
                            Timber.e(e, "Failed to parse success response: ${response.body()}")
                            val error = ErrorResponse(status = HttpStatus.UNKNOWN)
                            // A body that is not valid PayResponse JSON ends the call with an
                            // UNKNOWN-status error, and no LastPayment is written.
                            return@withContext BaseResult.Error(error.toErrorType(), error.remoteMessage)
                        }
                        Timber.d("onSuccess: $typedBody")
                        // The amount is the sum of the ticket prices as a Double, e.g. prices 20
                        // and 30 give 50.0, and an empty list gives 0.0. A missing orderId is
                        // stored as 0, the type is always PayType.TICKETS, and this write replaces
                        // any earlier value.
                        payPreferences.lastPayment = LastPayment(PayType.TICKETS, tickets.sumOf { it.price }.toDouble(), typedBody.orderId ?: 0)

                        PayResult.Pay(
                            payLink = typedBody.link,
                            payForm = typedBody.form,
                        )
                    }
                }
            }
        } else {
            // The error stream is read into a string once so the same text can be parsed here and
            // logged further down.
            val errorBody = response.errorBody()?.string()

            val maybeError = try {
                gson.fromJson(errorBody, ErrorResponse::class.java)
                    ?: ErrorResponse(status = response.code().toHttpStatus())
            } catch (e: JsonSyntaxException) {
                // When the error body is not JSON, the status is taken from the HTTP code, e.g. a
                // 401 reply gives ErrorResponse(status = 401.toHttpStatus()).
                ErrorResponse(status = response.code().toHttpStatus())
            }

            Timber.e("onError: $maybeError")

            // This logs the raw body when it does not count as an error, but the call still
            // returns an Error because the HTTP status was not successful.
            if(!maybeError.isError) Timber.e("Unknown HTTP error body: $errorBody")
            BaseResult.Error(maybeError.toErrorType(), maybeError.remoteMessage)
        }
    }
}
