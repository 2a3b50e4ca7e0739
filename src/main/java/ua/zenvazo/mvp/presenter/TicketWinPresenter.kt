/*
 * Drives the screen for a winning ticket. onCreate stores the prize, ticket, lottery name and
 * flags, and onGetMoneyClick later reads them to claim the prize and report the result to the
 * view. Regular lotteries send a balance form through payWinPrize, and infinity lotteries go
 * through payScratchWinPrize. Both paths disable the button and show progress on subscribe, hide
 * progress on a result or an error, and keep their subscription in compositeDisposable.
 */
package ua.zenvazo.mvp.presenter

import io.reactivex.Observable
import moxy.InjectViewState
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.api.ErrorMap
import ua.zenvazo.mvp.model.entity.api.form.PayWinPrizeForm
import ua.zenvazo.mvp.model.entity.api.form.ScratchClaimWinningRequest
import ua.zenvazo.mvp.model.entity.api.response.PayWinPrizeResponse
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.TicketWinView
import ua.zenvazo.utils.md5
import ua.zenvazo.utils.orZero

@InjectViewState
class TicketWinPresenter : BasePresenter<TicketWinView>() {

    /**
     * Set from outside. When it is null or empty, code 1432 falls through to the generic error
     * handling and code 1641 shows nothing.
     */
    var getPrizeError1641Message: String? = null

    private var prize: Float = 0f
    private var ticket: String = ""
    private var isBalanceMethodEnabled = false
    private var lotteryName: String? = null
    private var isInfinityLottery = false

    /**
     * If the prize, ticket or balance flag is missing, the view is sent back and the fields keep
     * their defaults, so the button stays disabled.
     */
    @Suppress("SpellCheckingInspection")
    fun onCreate(prize: Float?, ticket: String?, lotteryName: String?, isBalanceMethodEnabled: Boolean?, isInfinityLottery: Boolean?) {
        if (prize == null || ticket.isNullOrEmpty() || isBalanceMethodEnabled == null)
            viewState.back()
        else {
            this.prize = prize
            this.ticket = ticket
            this.isBalanceMethodEnabled = isBalanceMethodEnabled
        }
        this.lotteryName = lotteryName
        this.isInfinityLottery = isInfinityLottery == true

        viewState.setGetMoneyButtonEnabled(this.isBalanceMethodEnabled)
        // Formats with the default locale, so 12.5 becomes 12.50 before the currency suffix is
        // added.
        viewState.setPrizeAmount(String.format("%.2f", prize) + " грн")
    }

    fun onOkClick() {
        viewState.back()
    }

    fun onGetMoneyClick() {
        if (isInfinityLottery) {
            payScratchWinPrize()
        } else {
            val form = PayWinPrizeForm("balance", ticket)
            // Only the exact name loto636 uses the 6x36 endpoint; any other value, including null,
            // uses payWinPrize.
            val response = when (lotteryName) {
                "loto636" -> api.payWin6x36Prize(form)
                else -> api.payWinPrize(form)
            }
            payWinPrize(response)
        }
    }

    private fun payWinPrize(obs: Observable<PayWinPrizeResponse>) {
        compositeDisposable.add(obs
            .doOnSubscribe {
                viewState.setGetMoneyButtonEnabled(false)
                viewState.setProgressBarVisibility(true)
            }
            .subscribe({ response ->
                viewState.setProgressBarVisibility(false)
                when {
                    response.code == 1432 && !getPrizeError1641Message.isNullOrEmpty() -> {
                        viewState.showAlertDialog(getPrizeError1641Message!!, "Зателефонувати", -1, "Ok")
                    }
                    else -> {
                        // Unknown or missing error keys fall back to the generic error string.
                        val errorText = ErrorMap.error[response.error] ?: R.string.error
                        when {
                            !response.status -> {
                                viewState.showAlertDialog(errorText)
                            }
                            // A successful status with a non-empty paid value refreshes the
                            // balance and opens the take-money dialog; an empty one shows the
                            // error text instead.
                            !response.paid.isNullOrEmpty() -> {
                                loadUserBalance()
                                viewState.notifyWinPaid()
                                viewState.openTakeMoneyDialog("${response.paid} грн")
                            }
                            response.paid.isNullOrEmpty() -> {
                                viewState.showAlertDialog(errorText)
                            }
                        }
                    }
                }
            }, {
                handleError(it)
                viewState.setProgressBarVisibility(false)
            }))
    }


    private fun payScratchWinPrize() {
        // The first field is an md5 of the auth token joined with the current time in
        // milliseconds, so it changes from click to click.
        val form = ScratchClaimWinningRequest(
            (Session.getAuthToken() + System.currentTimeMillis()).md5(),
            ticket
        )

        compositeDisposable.add(api.claimScratchWinning(form)
            .doOnSubscribe {
                viewState.setGetMoneyButtonEnabled(false)
                viewState.setProgressBarVisibility(true)
            }
            .subscribe({ response ->
                viewState.setProgressBarVisibility(false)
                // The balance is reloaded on every response, whatever its code.
                loadUserBalance()
                when (response.responseCode) {
                    1000 -> {
                        viewState.notifyWinPaid()
                        // Shows net winnings minus commission, so 100.0 and 5.0 give 95.00.
                        viewState.openTakeMoneyDialog(String.format("%.2f", response.netWinningAmount - response.commissionAmount.orZero()) + " грн")
                    }
                    1004 -> viewState.showAlertDialog(R.string.error)
                    1401, 1431 -> viewState.showAlertDialog(response.responseMessage)
                    1641 -> if (!getPrizeError1641Message.isNullOrEmpty()) {
                        viewState.showAlertDialog(
                            getPrizeError1641Message!!,
                            "Зателефонувати",
                            REQUEST_CALL_SUPPORT,
                            "Ок"
                        )
                    }
                    else -> viewState.showAlertDialog("Помилка. Зверніться до саппорту")
                }
            }, {
                handleError(it)
                viewState.setProgressBarVisibility(false)
            }))
    }
}
