/*
 * Wraps the payment API in suspend methods that each return a BaseResult, either an Error or a
 * PayResult case. Every service call goes through createRequest at the end of the file. It
 * switches to the IO dispatcher and turns the two connection exceptions into errors. It also
 * checks even successful bodies for an error payload before parsing them into the caller's type.
 * Calls that need a session go through handleAuthResponse and use the session's tempId, while
 * payment starts store a LastPayment in PayPreferences that sendAnalyticsEvents later reports and
 * clears.
 */
package ua.zenvazo.pay

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.analytics.AnalyticsEvent
import com.norrovo.app.shared.analytics.AnalyticsManager
import com.norrovo.app.shared.api.data.ErrorResponse
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.core.PAY_METHOD_ID_BALANCE
import com.norrovo.app.shared.game.GameTicket
import com.norrovo.app.shared.locale.LocaleManager
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.utils.formatMoney
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber
import ua.zenvazo.R
import ua.zenvazo.auth.AuthRepo
import ua.zenvazo.auth.handleAuthResponse
import ua.zenvazo.balance.Balance
import ua.zenvazo.balance.OtpChannel
import ua.zenvazo.balance.WithdrawBalanceRequest
import ua.zenvazo.balance.WithdrawBalanceRequestConfirm
import ua.zenvazo.balance.WithdrawBalanceVerifiedRequest
import ua.zenvazo.scanner.isError
import ua.zenvazo.scanner.toErrorType
import ua.zenvazo.scanner.toScannerTicketStatus

class PayRepo(
    internal val payService: PayService,
    private val authRepo: AuthRepo,
    private val localeManager: LocaleManager,
    private val analyticsManager: AnalyticsManager,
    private val payPreferences: PayPreferences,
) {

    /**
     * When there is no language package, or the key is missing from it, a fixed fallback title is
     * returned, so the result is never null.
     */
    fun getPaySystemTitle(titleKey: String): String {
        val languagePackage = localeManager.getLanguagePackage()
        return languagePackage?.get(titleKey) ?: "Картка"
    }

    /**
     * Prefers image over imagePng. For image "a.svg" the result is UNL_DOMAIN, a slash and
     * "a.svg", and with both empty the caller gets an empty string rather than a bare domain.
     */
    fun getPaySystemImageUrl(image: String, imagePng: String): String {
        return when {
            image.isNotEmpty() -> "${ClientConfig.UNL_DOMAIN}/${image}"
            imagePng.isNotEmpty() -> "${ClientConfig.UNL_DOMAIN}/${imagePng}"
            else -> ""
        }
    }

    /**
     * Expects a JSON object whose values are pay system objects; its keys only drive the loop and
     * are not kept. Each value is turned back into a string, parsed by Gson, and given its
     * localized title and full image URL. Malformed JSON makes JSONObject throw, and nothing here
     * catches it.
     */
    private fun fillPaySystems(paySystems: MutableList<PaySystem>, paySystemsJson: String) {
        val jsonObject = JSONObject(paySystemsJson)
        val gson = provideGson()
        for (key in jsonObject.keys()) {
            val systemJson = jsonObject
                .getJSONObject(key)
                .toString()
            val system = gson.fromJson<PaySystem>(
                systemJson,
                object : TypeToken<PaySystem>() {}.type
            )
            system.title = getPaySystemTitle(system.fTitleKey)
            system.imageUrl = getPaySystemImageUrl(system.image, system.imagePng)
            paySystems.add(system)
        }
        // The sort covers the whole list, including entries the caller added before this call, and
        // sortBy is stable, so entries with equal sort values keep their insertion order.
        paySystems.sortBy { it.sort }
    }

    suspend fun getPaySystems(balance: Double): BaseResult =
        withContext(Dispatchers.IO) {
            // Both lists are fetched concurrently, and both are awaited before either result is
            // checked, so neither request is left running. If both fail, the balance error is the
            // one returned.
            val balancePaySystemsResult = async { getBalancePaySystems() }
            val ticketPaySystemsResult = async { getTicketPaySystems() }
            val balancePaySystems = balancePaySystemsResult.await()
            val ticketPaySystems = ticketPaySystemsResult.await()
            if (balancePaySystems !is PayResult.GetBalancePaySystems) {
                return@withContext balancePaySystems
            }
            if (ticketPaySystems !is PayResult.GetTicketPaySystems) {
                return@withContext ticketPaySystems
            }

            val paySystems: MutableList<PaySystem> = ArrayList()
            fillPaySystems(paySystems, balancePaySystems.paySystems)

            val ticketPaySystemList: MutableList<PaySystem> = ArrayList()
            // The ticket list starts with a local entry for paying from the wallet, titled with
            // the balance as formatted by formatMoney. fillPaySystems then appends the remote
            // ticket systems and sorts them together with it.
            val system = PaySystem(
                id = PAY_METHOD_ID_BALANCE,
                title = "Мій баланс\n" + balance.formatMoney(),
                imageRes = R.drawable.ic_wallet
            )
            ticketPaySystemList.add(system)
            fillPaySystems(ticketPaySystemList, ticketPaySystems.paySystems)

            PayResult.GetPaySystems(
                balancePaySystems = paySystems,
                ticketPaySystems = ticketPaySystemList
            )
        }

    /**
     * For UNKNOWN status the local message is shown instead of remoteMessage. UNKNOWN is the
     * status createRequest sets on the ErrorResponse objects it builds itself when a body can't be
     * parsed.
     */
    private fun withdrawBalanceOnError(errorResponse: ErrorResponse): BaseResult {
        val message = if (errorResponse.status == HttpStatus.UNKNOWN) {
            errorResponse.message
        } else errorResponse.remoteMessage
        return BaseResult.Error(errorResponse.toErrorType(), message)
    }

    suspend fun pay(
        name: String,
        surname: String,
        email: String,
        useLastCard: Boolean,
        paySystemId: Int,
        tickets: List<GameTicket>
    ): BaseResult = handleAuthResponse(authRepo, onSuccess = { session ->
        createRequest<PayResponse>(
            request = {
                // Cart tickets are paid by the order of the session; tickets given here by one click
                if (tickets.isEmpty()) {
                    payService.pay(PayRequest(session.tempId, name, surname, email, paySystemId, useLastCard))
                } else {
                    payService.payOneClick(PayOneClickRequest(session.tempId, name, surname, email, paySystemId, useLastCard, tickets))
                }
            }
        ) {
            // The stored sum is the total price of the given tickets, and orderId falls back to 0
            // when the response has none. sendAnalyticsEvents later reports this as a Purchase.
            payPreferences.setLastPayment(LastPayment(PayType.TICKETS, tickets.sumOf { t -> t.price }.toDouble(), it.orderId ?: 0))
            PayResult.Pay(it.link, it.form)
        }
    })

    suspend fun payForm(form: PayForm): BaseResult {
        // createRequest calls onSuccess only after request has returned and set this value, so it
        // is always assigned by the time onSuccess reads it.
        lateinit var actionUrl: String
        return createRequest<String>(
            request = {
                // The page is the one the form ended on, after redirects
                payService.payForm(form.action, form.fields).also { actionUrl = it.raw().request.url.toString() }
            }
        ) { PayResult.PayFormSuccess(actionUrl, it) }
    }

    /**
     * The session's tempId is sent with a fixed string and the ticket number. Any response code
     * that is not a ticket error falls back to the usual type and remote message.
     */
    suspend fun getBlitzWin(ticketNumber: String): BaseResult =
        handleAuthResponse(authRepo, onSuccess = { session ->
            createRequest<String>(
                request = {
                    payService.getBlitzWin(
                        getBlitzWinRequest = GetBlitzWinRequest(session.tempId, "lotoonline_user", ticketNumber)
                    )
                },
                // A response code naming a ticket status gives that status's error
                onError = {
                    val ticketStatus = it.responseCode.toScannerTicketStatus()
                    if (ticketStatus.isError) BaseResult.Error(ticketStatus.toErrorType())
                    else BaseResult.Error(it.toErrorType(), it.remoteMessage)
                }
            ) { PayResult.GetBlitzWin }
        })

    /**
     * Sends the stored payment as a Deposit for balance top-ups or a Purchase for tickets, then
     * clears preferences so the same event is not sent twice. Any other type returns early and
     * leaves the stored payment in place, and with nothing stored nothing happens.
     */
    fun sendAnalyticsEvents() {
        this.payPreferences.lastPayment?.let { lastPayment ->
            when (lastPayment.type) {
                PayType.BALANCE -> {
                    analyticsManager.sendEvent(
                        AnalyticsEvent.Deposit(lastPayment.sum, lastPayment.orderId)
                    )
                }

                PayType.TICKETS -> {
                    analyticsManager.sendEvent(
                        AnalyticsEvent.Purchase(lastPayment.sum, lastPayment.orderId)
                    )
                }

                else -> return
            }
            payPreferences.clear()
        }
    }

    /**
     * Drops the stored payment without sending any event, for example when a payment is abandoned.
     */
    fun clearAnalyticsEvents() {
        payPreferences.clear()
    }

    /**
     * The body is kept as a raw String because fillPaySystems parses the JSON object itself.
     */
    private suspend fun getBalancePaySystems(): BaseResult =
        createRequest<String>(request = { payService.getBalancePaySystems() }) {
            PayResult.GetBalancePaySystems(it)
        }

    private suspend fun getTicketPaySystems(): BaseResult =
        createRequest<String>(request = { payService.getTicketPaySystems() }) {
            PayResult.GetTicketPaySystems(it)
        }

    suspend fun getBalance(): BaseResult =
        createRequest<Balance>(request = { payService.getBalance() }) {
            PayResult.GetBalance(it)
        }

    /**
     * useLastCard is an Int here, unlike the Boolean in pay. A sum that doesn't parse, such as
     * "10,5", is stored as 0.0 for analytics, while the original string still goes to the server.
     */
    suspend fun payBalance(sum: String, useLastCard: Int, methodId: Int): BaseResult =
        createRequest<PayResponse>(
            request = { payService.payBalance(PayBalanceRequest(sum, useLastCard, methodId)) }
        ) { payResponse ->
            payPreferences.setLastPayment(LastPayment(PayType.BALANCE, sum.toDoubleOrNull() ?: 0.0, payResponse.orderId ?: 0))
            PayResult.PayBalance(payResponse.link, payResponse.form)
        }

    /**
     * Differs from withdrawBalanceVerified only in also sending itn. Both map errors through
     * withdrawBalanceOnError and succeed with the same PayResult.WithdrawBalance.
     */
    suspend fun withdrawBalance(
        sum: String,
        card: String,
        otpChannel: OtpChannel,
        itn: String
    ): BaseResult = createRequest<String>(
        request = { payService.withdrawBalance(WithdrawBalanceRequest(otpChannel = otpChannel, card = card, itn = itn, sum = sum)) },
        onError = { withdrawBalanceOnError(it) }
    ) { PayResult.WithdrawBalance }

    suspend fun withdrawBalanceVerified(
        sum: String,
        card: String,
        otpChannel: OtpChannel
    ): BaseResult = createRequest<String>(
        request = { payService.withdrawBalanceVerified(WithdrawBalanceVerifiedRequest(otpChannel = otpChannel, card = card, sum = sum)) },
        onError = { withdrawBalanceOnError(it) }
    ) { PayResult.WithdrawBalance }

    /**
     * Sends the code with the card and the user's details; errors use the same mapping as the
     * other withdrawal calls.
     */
    suspend fun withdrawBalanceConfirm(
        name: String,
        surname: String,
        email: String,
        card: String,
        code: String
    ): BaseResult = createRequest<String>(
        request = { payService.withdrawBalanceConfirm(WithdrawBalanceRequestConfirm(card, email, code, name, surname)) },
        onError = { withdrawBalanceOnError(it) }
    ) { PayResult.WithdrawBalanceConfirm }

    suspend fun activatePromoCode(promoCode: String): BaseResult =
        createRequest<ActivatePromoCodeResponse>(
            request = { payService.activatePromoCode(ActivatePromoCodeRequest(promoCode)) }
        ) { PayResult.ActivatePromoCode(it.sum) }

    /**
     * Sends fixed "balance" and true arguments with the ticket number, and copies prize, paid, tax
     * and warTax from the parsed response.
     */
    suspend fun getWin(ticketNumber: String): BaseResult =
        createRequest<GetWinResponse>(
            request = { payService.getWin(getWinRequest = GetWinRequest("balance", true, ticketNumber)) }
        ) { PayResult.GetWin(it.prize, it.paid, it.tax, it.warTax) }

}

/**
 * Runs [request] on the IO dispatcher and maps the response body, an error body
 * or a connection failure to a [BaseResult].
 */
private suspend inline fun <reified T : Any> createRequest(
    crossinline request: suspend () -> Response<String>,
    crossinline onError: (ErrorResponse) -> BaseResult = {
        BaseResult.Error(it.toErrorType(), it.remoteMessage)
    },
    crossinline onSuccess: suspend (T) -> BaseResult,
): BaseResult = withContext(Dispatchers.IO) {
    // Only these two connection exceptions are caught, so any other exception from request reaches
    // the caller. A lost internet connection gives NO_INTERNET_CONNECTION, and a failed server
    // connection gives UNKNOWN.
    val response = try {
        request()
    } catch (e: NoInternetConnectionException) {
        Timber.w(e)
        return@withContext BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION)
    } catch (e: NoServerConnectionException) {
        Timber.w(e)
        return@withContext BaseResult.Error(ErrorType.UNKNOWN)
    }
    val gson = provideGson()
    if (response.isSuccessful) {
        // A successful HTTP response may still carry an error payload
        val errorResponse = try {
            // Gson returns null for a null or empty body, which is treated as UNKNOWN status. A
            // body that is not JSON gives a default ErrorResponse, and whether either case counts
            // as an error is left to isError.
            gson.fromJson(response.body(), ErrorResponse::class.java)
                ?: ErrorResponse(status = HttpStatus.UNKNOWN)
        } catch (e: JsonSyntaxException) {
            ErrorResponse()
        }
        if (errorResponse.isError) {
            Timber.d("onError: $errorResponse")
            return@withContext onError(errorResponse)
        }
        // T is reified so that T::class can be checked at runtime. A String target gets the raw
        // body unchanged instead of having it parsed as JSON.
        if (T::class == String::class) {
            Timber.d("onSuccess: ${response.body()}")
            return@withContext onSuccess(response.body() as T)
        }
        val data = try {
            // The anonymous TypeToken captures the reified T, so generic target types keep their
            // type arguments during parsing.
            gson.fromJson<T>(response.body(), object : TypeToken<T>() {}.type)
        } catch (e: JsonSyntaxException) {
            Timber.e(e, "Failed to parse success response: ${response.body()}")
            return@withContext onError(ErrorResponse(status = HttpStatus.UNKNOWN))
        }
        Timber.d("onSuccess: $data")
        onSuccess(data)
    } else {
        // errorBody().string() consumes the body, so it is read once and the same text is reused
        // in the log below. If it parses to null or isn't JSON, the error carries response.code()
        // mapped through toHttpStatus.
        val errorBody = response.errorBody()?.string()
        val errorResponse = try {
            gson.fromJson(errorBody, ErrorResponse::class.java)
                ?: ErrorResponse(status = response.code().toHttpStatus())
        } catch (e: JsonSyntaxException) {
            ErrorResponse(status = response.code().toHttpStatus())
        }
        Timber.e("onError: $errorResponse")
        // A body that parsed but isn't flagged as an error is logged and still passed to onError,
        // so a non-successful response never reaches onSuccess.
        if (!errorResponse.isError) {
            Timber.e("Unknown HTTP error body: $errorBody")
        }
        onError(errorResponse)
    }
}
