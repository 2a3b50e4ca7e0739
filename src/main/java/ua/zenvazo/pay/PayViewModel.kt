/*
 * A shared base view model for payment screens. It keeps user, balance, pay-system and history
 * state as Compose state and flows, and moves the user to the web, success, failed or cancel
 * destinations. Subclasses do the actual requests through the abstract suspend methods; `refresh`
 * and `pay` call them inside the base `refreshing` and `synchronized` helpers. A screen must hand
 * over its `NavHostController` through `onCreate` or `setRoutes` first, because every navigation
 * step is skipped while it is null. The target routes come from `PayRoutes`, which is kept in the
 * `SavedStateHandle`.
 */
package ua.zenvazo.pay

import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.google.gson.reflect.TypeToken

import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.SavedMutableState
import com.norrovo.app.shared.game.GameTicket
import com.norrovo.app.shared.home.HomeAnimation
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.currentEndDate
import com.norrovo.app.shared.utils.currentStartDate
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navigatePop

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import timber.log.Timber

import ua.zenvazo.R
import ua.zenvazo.balance.Balance
import ua.zenvazo.balance.Money
import ua.zenvazo.balance.OtpChannel
import ua.zenvazo.user.UserCardStatus

import java.util.concurrent.TimeUnit

abstract class PayViewModel(
    savedStateHandle: SavedStateHandle,
    private val homeViewModel: HomeViewModel,
): BaseViewModel() {

    /**
     * Null until `onCreate` or `setRoutes` runs, so navigation before that does nothing.
     */
    private var navigation: NavHostController? = null
    /**
     * Read by `onCancel`: while false, leaving the screen also calls `onGetLastOrder`.
     */
    var transactionPayed: Boolean = false

    val userId = mutableStateOf(0L)
    val name = mutableStateOf("")
    val surname = mutableStateOf("")
    val email = mutableStateOf("")
    val cardStatus = mutableStateOf(UserCardStatus.UNKNOWN)
    val balance = MutableStateFlow(Balance())
    val income = mutableStateOf(Money(""))
    val withdraw = mutableStateOf(Money(""))
    val promoCode = mutableStateOf("")

    val history = mutableStateListOf<PaymentHistoryItem>()
    /**
     * The default filter runs from one day before `currentStartDate` up to `currentEndDate`.
     */
    val historyDateFrom = mutableLongStateOf(currentStartDate - TimeUnit.DAYS.toMillis(1))
    val historyDateTo = mutableLongStateOf(currentEndDate)

    val paySystem = mutableStateOf<PaySystem?>(null)
    val paySystems = MutableStateFlow<List<PaySystem>>(listOf())

    val balancePaySystem = mutableStateOf<PaySystem?>(null)
    val balancePaySystems = MutableStateFlow<List<PaySystem>>(listOf())

    /**
     * Keeps `PayRoutes` in the saved state handle so the routes survive process recreation; the
     * `TypeToken` gives Gson the full type to restore.
     */
    private val routesDelegate = SavedMutableState(
        scope = viewModelScope,
        handle = savedStateHandle,
        type = object : TypeToken<PayRoutes>() {}.type,
        defaultValue = PayRoutes()
    )
    private val routes by routesDelegate

    /**
     * A no-op by default. `onFailed` always calls it, and `onCancel` calls it only when
     * `transactionPayed` is false.
     */
    var onGetLastOrder: () -> Unit = {}

    /**
     * Rebuilds `history` from the balance's payment items, keeping dates within from..to
     * inclusive; a bound of zero or less is ignored. For example, with from=100 and to=0, an item
     * dated 150 is kept and one dated 50 is dropped.
     */
    fun applyFilters() {
        history.clear()
        balance.value.paymentHistory.items.forEach { paymentHistoryItem ->
            var filtered = true
            if (historyDateFrom.longValue > 0) {
                filtered = paymentHistoryItem.date >= historyDateFrom.longValue
            }
            if (historyDateTo.longValue > 0) {
                filtered = filtered && paymentHistoryItem.date <= historyDateTo.longValue
            }
            if (filtered) {
                history.add(paymentHistoryItem)
            }
        }
    }

    fun setRoutes(
        navigation: NavHostController,
        routes: PayRoutes,
    ) {
        this.navigation = navigation
        this.routes.value = routes
    }

    /**
     * Routes the home screen's back press to `onCancel` while this flow is shown; `onDispose` must
     * undo this so the hook does not outlive the screen.
     */
    fun onCreate(navigation: NavHostController) {
        this.navigation = navigation
        homeViewModel.onPayBackPressed = { onCancel() }
    }

    fun onDispose() {
        homeViewModel.onPayBackPressed = null
    }

    /**
     * Starts a balance refresh, then shows the success screen with its route from `PayRoutes`,
     * then sends the analytics events.
     */
    fun onSuccess() {
        refreshBalance()
        navigation?.let { controller ->
            val screen = PaySuccessScreen(routes.value.success)
            val route = getRoute(controller.currentDestination)
            val qualifiedName = PaySuccessScreen::class.qualifiedName
            // Falls back to an empty string when `navGraphs` has no entry for this screen.
            val graph = navGraphs[qualifiedName] ?: ""
            Timber.d("navigatePop: $route -> $qualifiedName")
            // Skip navigation when the target screen is already shown
            if (route != qualifiedName && route != graph) {
                navDirection = NavDirection.DEFAULT
                controller.navigate(screen) {
                    // Clears the whole back stack, so pressing back cannot return into the payment
                    // steps.
                    popUpTo(0) { inclusive = true }
                    launchSingleTop = true
                }
            }
        }
        sendAnalyticsEvents()
    }

    /**
     * Works like `onSuccess`, but asks for the last order first and clears the analytics events
     * instead of sending them.
     */
    fun onFailed() {
        onGetLastOrder()
        navigation?.let { controller ->
            val screen = PayFailedScreen(routes.value.failed)
            val route = getRoute(controller.currentDestination)
            val qualifiedName = PayFailedScreen::class.qualifiedName
            val graph = navGraphs[qualifiedName] ?: ""
            Timber.d("navigatePop: $route -> $qualifiedName")
            if (route != qualifiedName && route != graph) {
                navDirection = NavDirection.DEFAULT
                controller.navigate(screen) {
                    popUpTo(0) { inclusive = true }
                    launchSingleTop = true
                }
            }
        }
        clearAnalyticsEvents()
    }

    fun onCancel() {
        if (!transactionPayed) {
            onGetLastOrder()
        }
        // A non-empty cancel route pops back to that route; an empty one pops a single entry.
        when (routes.value.cancel.isNotEmpty()) {
            true -> {
                navigation?.navigatePop(routes.value.cancel)
            }
            else -> navigation?.popBackStack()
        }
        clearAnalyticsEvents()
    }

    /**
     * Reloads both the balance and the list of pay systems inside the base refreshing wrapper.
     */
    override fun refresh() {
        refreshing {
            getBalance()
            getPaySystems()
        }
    }

    fun refreshBalance() {
        refreshing {
            getBalance()
        }
    }

    /**
     * Runs the request with the default empty ticket list, and emits the result on `resultFlow`
     * before turning loading off. Only a `PayResult.Pay` result goes on to `dispatchPay`, and it
     * never passes HTML.
     */
    fun pay() {
        synchronized {
            loading.value = true
            val result = payRequest()
            resultFlow.emit(result)
            loading.value = false
            when (result) {
                is PayResult.Pay -> {
                    dispatchPay(
                        payLink = result.payLink,
                        payHtml = null,
                        payForm = result.payForm,
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * A payment link takes priority over a form. With neither, the payment counts as complete and
     * `onSuccess` runs. Navigation is switched to the Main dispatcher because this is called from
     * coroutines.
     */
    suspend fun dispatchPay(payLink: String?, payHtml: String?, payForm: PayForm?) {
        when {
            payLink != null -> {
                withContext(Dispatchers.Main) {
                    navigation?.let { controller ->
                        val screen = PayWebScreen(payLink, payHtml)
                        val route = getRoute(controller.currentDestination)
                        val qualifiedName = PayWebScreen::class.qualifiedName
                        val graph = navGraphs[qualifiedName] ?: ""
                        Timber.d("navigateTo: $route -> $qualifiedName")
                        if (route != qualifiedName && route != graph) {
                            navDirection = NavDirection.DEFAULT
                            controller.navigate(screen) {
                                // Unlike the success and failed screens, there is no `popUpTo`
                                // here, so the web screen is stacked on top and back returns to
                                // the current screen.
                                launchSingleTop = true
                            }
                        }
                    }
                }
            }
            payForm != null -> {
                payForm(payForm)
            }
            else -> {
                withContext(Dispatchers.Main) {
                    onSuccess()
                }
            }
        }
    }

    /**
     * Asks the home view model to play the payout animation for 30000 ms.
     */
    protected fun showGetWinAnimation() {
        homeViewModel.showAnimation(
            HomeAnimation(
                title = "Отримання виграшу",
                duration = 30000,
                rawRes = R.raw.payout,
            )
        )
    }

    protected fun hideAnimation() {
        homeViewModel.hideAnimation()
    }

    /**
     * Subclasses perform these user actions with their own requests.
     */
    abstract fun getWin(ticketNumber: String, onWinReceived: suspend () -> Unit)
    abstract fun getBlitzWin(ticketNumber: String)
    abstract fun activatePromoCode(promoCode: String)
    abstract fun withdrawBalance(sum: String, card: String, otpChannel: OtpChannel, itn: String)
    abstract fun withdrawBalanceVerified(sum: String, card: String, otpChannel: OtpChannel)
    abstract fun withdrawBalanceConfirm(
        name: String,
        surname: String,
        email: String,
        card: String,
        code: String,
    )
    abstract fun payBalance(sum: String, useLastCard: Int)

    protected abstract fun sendAnalyticsEvents()
    protected abstract fun clearAnalyticsEvents()
    /**
     * Must return the result that `pay` emits; a `PayResult.Pay` result carries the link or form
     * to open.
     */
    abstract suspend fun payRequest(tickets: List<GameTicket> = listOf()): BaseResult
    abstract suspend fun payForm(payForm: PayForm)
    protected abstract suspend fun getBalance()
    protected abstract suspend fun getPaySystems()
}
