/*
 * Runs checkout for a ticket list bought without the cart. onCreate stores the lottery key, the
 * tickets and optional draw info, and the first view attach reads them to fill the lottery block,
 * the ticket list, the total and the combination count, so onCreate must run first. Paying asks
 * the view for a method, checks the balance for method 2, fetches user data and sends a one-click
 * payment. The response then reports the result or opens a link or form in the browser. Adding to
 * the cart posts the same tickets with the session cart id instead.
 */
package ua.zenvazo.mvp.presenter

import java.util.ArrayList

import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm.Ticket
import ua.zenvazo.mvp.model.entity.api.form.PayOneCLickForm
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesLotteryInfo
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.BuyWithoutCartView
import ua.zenvazo.utils.TimeHelper

class BuyWithoutCartPresenter : BasePresenter<BuyWithoutCartView>() {

    /**
     * This request code links the not-enough-money alert to onAlertDialogButtonClick, which then
     * opens the profile with the unpaid amount.
     */
    private val REQUEST_NOT_ENOUGH_MONEY = 12

    /**
     * This is the total from the last pay click or method choice. It is reused as the profile
     * top-up amount and as the price logged after a successful payment.
     */
    private var amountToPay = 0
    private var lottery: String = ""
    private var ticketList: ArrayList<Ticket> = ArrayList()
    /**
     * When this is null, the draw and date rows are hidden and no jackpot is set.
     */
    private var lotteryInfo: LotteryPackagesLotteryInfo? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initLotteryBlock()
        viewState.showTickets(ticketList)
        viewState.setAmountAndCount(calculateTicketsPrice(ticketList), calculateTicketsCombinationsCount(ticketList))
    }

    fun onCreate(lottery: String, ticketList: ArrayList<Ticket>, lotteryInfo: LotteryPackagesLotteryInfo?) {
        this.lottery = lottery
        this.ticketList = ticketList
        this.lotteryInfo = lotteryInfo
    }

    fun onPayButtonClick() {
        // The total is recomputed on each click, so tickets of 20 and 30 open the dialog with
        // 50.0.
        amountToPay = calculateTicketsPrice(ticketList)
        viewState.openSelectPayMethodDialog(amountToPay.toFloat())
    }

    fun onAddToCartClick() {
        addTicketToCart(AddTicketsForm(ticketList, Session.getCartTempId()))
    }

    fun onPayMethodSelected(payMethod: Int, balance: Double?) {
        amountToPay = calculateTicketsPrice(ticketList)
        // Only method 2 is checked against the balance, and a null balance skips the check. For
        // example, a balance of 40.0 against a total of 50 clears the selection and raises the
        // recharge alert.
        if (payMethod == 2 && balance != null && balance < amountToPay) {
            viewState.clearSelectedPaymentMethod()
            viewState.showAlertDialog(R.string.not_enough_money, R.string.recharge_account, REQUEST_NOT_ENOUGH_MONEY)
        } else {
            loadUserDataAndPayOneClick(ticketList, payMethod)
        }
    }

    /**
     * Adds up the size of each ticket's combination list. An empty ticket list gives 0.
     */
    private fun calculateTicketsCombinationsCount(ticketList: ArrayList<Ticket>): Int {
        var count = 0
        for (ticket in ticketList) {
            count += ticket.combination.size
        }
        return count
    }

    fun onAlertDialogButtonClick(requestCode: Int?) {
        if (requestCode == REQUEST_NOT_ENOUGH_MONEY) {
            viewState.openProfile(amountToPay)
        }
    }

    private fun calculateTicketsPrice(ticketList: ArrayList<Ticket>): Int {
        var sum = 0
        for (ticket in ticketList) {
            sum += ticket.amount
        }
        return sum
    }

    private fun initLotteryBlock() {
        initCirculation()
        initDate()
        initBgAndIcon()
        initJackpotAmount()
    }

    private fun initJackpotAmount() {
        // The jackpot is set only when both the info and its sum are present. Otherwise nothing is
        // sent, and nothing hides the jackpot.
        lotteryInfo?.jackpotSum?.let {viewState.setJackpotAmount(it)}
    }

    private fun initCirculation() {
        // The draw number is shown as text. Missing info or a missing circulation hides the row
        // instead.
        lotteryInfo?.circulation?.let {
            viewState.showDraw(it.toString())
        } ?: viewState.setDrawVisibility(false)
    }

    private fun initDate() {
        lotteryInfo?.circulationDate?.let {
            val formattedDate = TimeHelper.getFormattedDate(DATE_FORMAT, it)
            viewState.showDrawDate(formattedDate)
        } ?: viewState.setDrawDateVisibility(false)
    }

    private fun initBgAndIcon() {
        // Both when blocks map the same four keys. Any other key, including the empty default,
        // falls back to the loto3 drawables.
        val bgRes = when (lottery) {
            "maxima" -> R.drawable.maxima_background
            "superloto" -> R.drawable.superloto_background
            "keno" -> R.drawable.keno_background
            "loto636" -> R.drawable.loto_6x36_background
            else -> R.drawable.loto3_background
        }
        viewState.setLotteryBlockBg(bgRes)
        val iconRes = when (lottery) {
            "maxima" -> R.drawable.ic_maxima
            "superloto" -> R.drawable.ic_superloto
            "keno" -> R.drawable.ic_keno
            "loto636" -> R.drawable.ic_loto6_36
            else -> R.drawable.ic_loto3
        }
        viewState.setLotteryBlockIcon(iconRes)
    }

    private fun addTicketToCart(body: AddTicketsForm) {
        // On success the view confirms, raises the cart count by the number of tickets and closes.
        // Failures go through handleError with a fallback alert.
        val sub = api.addTicketsToCart(body)
            .subscribe({
                viewState.showAlertDialog(R.string.ticket_added_to_cart)
                viewState.incrementCartItemsCount(body.tickets.size)
                viewState.back()
            }, {e: Throwable ->
                handleError(e) {
                    viewState.showAlertDialog(R.string.enter_comb_add_to_cart_failed)
                }
            })
        addSubscription(sub)
    }

    private fun loadUserDataAndPayOneClick(tickets: ArrayList<Ticket>, selectedPayMethod: Int) {
        val sub = api.getUserData()
            .doOnSubscribe{viewState.setProgressBarVisibility(true)}
            .subscribe({ response ->
                // Pay method 3 is sent as method 1 together with the last card flag
                val payMethod = if(selectedPayMethod == 3) {
                    1
                } else {
                    selectedPayMethod
                }
                // The last-card flag is 1 only when method 3 was picked and the user record has
                // useLastCard 1. For example, method 3 with useLastCard 0 sends method 1 with flag
                // 0.
                val useLastCard = selectedPayMethod == 3 && response.useLastCard == 1
                // Name, surname and email come from the fetched user record, so payment only
                // starts after that request succeeds.
                val body = PayOneCLickForm(response.name, response.surname, response.email, payMethod, Session.getCartTempId(), if (useLastCard) 1 else 0, tickets)
                payOneClick(body)
            }, { e: Throwable ->
                handleError(e) {
                    viewState.showAlertDialog(R.string.error_loading_data)
                }
                viewState.setProgressBarVisibility(false)
            })
        // The subscription is held in compositeDisposable along with the presenter's other
        // subscriptions.
        compositeDisposable.add(sub)
    }

    /**
     * The Boolean returned is whether compositeDisposable accepted the subscription, not the
     * payment outcome, which arrives later in the callbacks.
     */
    internal fun payOneClick(body: PayOneCLickForm): Boolean {
        val sub = api.payOneClick(body)
            .subscribe({ response ->
                viewState.clearSelectedPaymentMethod()
                viewState.setProgressBarVisibility(false)
                // The price is logged only on a true status, using amountToPay from the last pay
                // click or method choice.
                if(response.status) {
                    viewState.logTicketPrice(amountToPay)
                }
                // For method 2 a failed status shows the pay error; for other methods a link is
                // preferred over a form, and with neither nothing opens.
                if (body.payMethod == 2) {
                    if (response.status) {
                        viewState.navigateBack()
                        viewState.showAlertDialog(R.string.pay_successfull)
                    } else {
                        viewState.showAlertDialog(R.string.pay_error)
                    }
                } else if(!response.link.isNullOrEmpty()) {
                    viewState.openBrowserPage(response.link!!)
                } else if(response.form != null) {
                    viewState.openBrowserPage(response.form!!)
                }
            }, { e: Throwable ->
                viewState.clearSelectedPaymentMethod()
                // On error, the selection is cleared and progress is hidden just as on success.
                handleError(e) {
                    viewState.showAlertDialog(R.string.pay_error)
                }
                viewState.setProgressBarVisibility(false)
            })
        return compositeDisposable.add(sub)
    }

    companion object {
        private const val DATE_FORMAT = "dd.MM.yy"
    }
}
