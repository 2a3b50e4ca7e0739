/*
 * Drives the cart screen: it loads the order for the session's cart temp id, shows its tickets and
 * total, removes tickets, checks the chosen payment method and then pays. Every server result
 * flows back through viewState, and alert dialogs carry request codes that onAlertButtonClick
 * later matches. loadUserCart refreshes the shared fields amount, orderId, transactionId and
 * ticketListSize, so paying, the balance check and purchase logging all need a finished cart load
 * first. Browser payments report back through onHistoryChange, which either reloads the cart or
 * logs the purchase.
 */
package ua.zenvazo.mvp.presenter

import android.os.Handler
import android.os.Looper
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.form.GetOrderForm
import ua.zenvazo.mvp.model.entity.api.form.PayForCartForm
import ua.zenvazo.mvp.model.entity.api.form.RemoveCartTicketForm
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.CartView
import ua.zenvazo.utils.testLog
import kotlin.math.ceil

class CartPresenter : BasePresenter<CartView>() {
    companion object {
        /**
         * These request codes travel with alert dialogs so that a button press can be traced back
         * to the dialog that raised it.
         */
        private const val REQUEST_REMOVE_TICKET = 33
        private const val REQUEST_NOT_ENOUGH_MONEY = 12
        private const val REQUEST_EMPTY_CART = 22
    }

    /**
     * The temp id is read once when the presenter is created and reused for every cart load and
     * ticket removal.
     */
    private val tempId = Session.getCartTempId()
    private val cartBody = GetOrderForm(tempId)
    private var ticketListSize = 0
    /**
     * The total is kept as the server's string and stays empty until the first cart load succeeds.
     */
    private var amount = ""
    private var orderId = ""
    internal var transactionId = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setSelectedPaymentMethod(null)
        loadUserCart(cartBody)
    }

    fun onResume() {
        loadUserCart(cartBody)
    }

    fun onRemoveTicketClick(id: String) {
        if (id.isNotEmpty())
            removeCartTicket(RemoveCartTicketForm(id, tempId))
    }

    fun onPayClick() {
        // If amount does not parse as a number, for example while it is still empty, the early
        // return means no dialog opens.
        viewState.openSelectPayTypeDialog(amount.toFloatOrNull() ?: return)
    }

    fun onPayMethodSelected(payMethod: Int, balance: Double?) {
        // For example, balance 50.0 and amount "100.75" gives 50 < 100.75, so the selection is
        // cleared and the recharge alert appears; a null balance skips the check and goes straight
        // to paying.
        viewState.setSelectedPaymentMethod(payMethod)
        // Method 2 pays from the account balance, so the balance has to cover the amount
        if (payMethod == 2 && balance != null &&
            amount.isNotEmpty() && balance < amount.toDouble()
        ) {
            viewState.clearSelectedPaymentMethod()
            viewState.setSelectedPaymentMethod(null)
            viewState.showAlertDialog(
                R.string.not_enough_money,
                R.string.recharge_account,
                REQUEST_NOT_ENOUGH_MONEY
            )
        } else {
            loadUserDataAndPay(payMethod)
        }
    }

    fun onAlertButtonClick(requestCode: Int?) {
        if (requestCode == REQUEST_NOT_ENOUGH_MONEY) {
            // A fractional amount such as "100.75" is rounded up to the next whole number.
            viewState.openProfile(amount.toDoubleOrNull()?.let { ceil(it).toInt() } ?: 0)
        } else if (requestCode == REQUEST_EMPTY_CART) {
            viewState.openHomePage()
        } else if (requestCode == REQUEST_REMOVE_TICKET && ticketListSize == 1) {
            loadUserCart(cartBody)
        }
    }

    /**
     * The progress bar is shown on subscribe and hidden on both outcomes; the fields set here feed
     * the balance check, paying and purchase logging.
     */
    private fun loadUserCart(body: GetOrderForm) = api.getOrder(body)
        .doOnSubscribe {
            viewState.setProgressBarVisibility(true)
        }.subscribe({ response ->
            ticketListSize = response.tickets.size
            orderId = response.orderId.toString()
            transactionId = response.orderId.toString()
            viewState.setProgressBarVisibility(false)
            viewState.setEmptyItemsVisibility(response.tickets.isEmpty())
            viewState.setTicketCount(response.tickets.size)
            viewState.showTickets(response.tickets)
            viewState.setAmount(response.amount)
            viewState.saveCartItemsCount(response.tickets.size)
            amount = response.amount
        }, { error ->
            viewState.setProgressBarVisibility(false)
            handleError(error) {
                viewState.showAlertDialog(R.string.error_cart_loading)
            }
        }).let {
            compositeDisposable.add(it)
        }

    private fun removeCartTicket(body: RemoveCartTicketForm) = api.removeCartTicket(body)
        .subscribe({ response ->
            if (handleSuccess(response.code)) {
                viewState.showAlertDialog(R.string.ticket_removed, null, REQUEST_REMOVE_TICKET)
                if (ticketListSize > 1)
                    loadUserCart(cartBody)
            }
        }, { error ->
            handleError(error) {
                viewState.showAlertDialog(R.string.error)
            }
        }).let {
            compositeDisposable.add(it)
        }

    /**
     * On success the progress bar stays visible until pay hides it.
     */
    private fun loadUserDataAndPay(selectedPayMethod: Int) = api.getUserData()
        .doOnSubscribe {
            viewState.setProgressBarVisibility(true)
        }.subscribe({ response ->
            // Method 3 is sent as method 1, reusing the last card if the user allowed it
            pay(PayForCartForm(
                response.name,
                response.surname,
                response.email,
                if (selectedPayMethod == 3) 1 else selectedPayMethod,
                Session.getCartTempId(),
                if (selectedPayMethod == 3 && response.useLastCard == 1) 1 else 0)
            )
        }, { error ->
            handleError(error) {
                viewState.showAlertDialog(R.string.error_loading_data)
            }
            viewState.setProgressBarVisibility(false)
        }).let {
            compositeDisposable.add(it)
        }

    internal fun pay(body: PayForCartForm) = api.payForCart(body)
        .subscribe({ response ->
            viewState.clearSelectedPaymentMethod()
            viewState.setProgressBarVisibility(false)
            // For any method except 2 the cart count is zeroed as soon as a response arrives,
            // before the browser payment is done; for method 2 it is zeroed only when status is
            // true.
            if (body.payMethod != 2 || response.status)
                viewState.saveCartItemsCount(0)
            if (body.payMethod == 2) {
                if (response.status) {
                    if (handleSuccess(response.code)) {
                        logTicketPurchase()
                        viewState.showAlertDialog(R.string.pay_successfull)
                        viewState.navigateToTicketsFragment()
                    }
                    // The balance is reloaded after every balance payment whose status is true,
                    // even when handleSuccess rejects the code.
                    loadUserBalance()
                } else {
                    viewState.showAlertDialog(R.string.pay_error)
                }
            } else {
                if (!response.link.isNullOrEmpty()) {
                    // A non-empty link wins over form, and when neither is present nothing is
                    // opened.
                    viewState.openBrowser(response.link)
                } else
                    if (response.form != null)
                        viewState.openBrowser(response.form)
            }
        }, { error ->
            loadUserCart(cartBody)
            viewState.clearSelectedPaymentMethod()
            handleError(error) {}
            viewState.setProgressBarVisibility(false)
        }).let {
            compositeDisposable.add(it)
        }

    fun onHistoryChange(url: String) {
        testLog("onHistoryChange $url")
        // A failed-payment URL only reloads the cart, while any URL containing Session.baseUrl
        // counts as a completed purchase.
        if (url.contains("/payment_fail")) {
            loadUserCart(cartBody)
            testLog("onHistoryChange return")
            return
        }
        testLog("onHistoryChange ${url.contains(Session.baseUrl)}")
        if (url.contains(Session.baseUrl)) {
            logTicketPurchase()
        }
    }

    private fun logTicketPurchase() {
        testLog("onHistoryChange $amount")
        // This runs only while amount parses as a number; because amount is cleared after the
        // delay, later calls do nothing until the cart is loaded again.
        amount.toDoubleOrNull()?.let { amount ->
            viewState.showTickets(arrayListOf())

            try {
                viewState.setProgressBarVisibility(true)
                // After 1000 ms on the main looper the purchase event is logged and the screen
                // moves home; the lambda's amount shadows the field, so the field is cleared
                // through this.amount.
                Handler(Looper.getMainLooper()).postDelayed({
                    viewState.logEvent("purchase") {
                        param("value", amount)
                        param("currency", "UAH")
                        param("transaction_id", transactionId)
                    }
                    transactionId = ""
                    this.amount = ""
                    viewState.setProgressBarVisibility(false)
                    viewState.openHome()
                }, 1000)
            } catch (e: Exception) {
                viewState.setProgressBarVisibility(false)
            }
        }
    }
}
