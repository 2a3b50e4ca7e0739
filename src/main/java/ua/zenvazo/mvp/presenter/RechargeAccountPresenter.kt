/*
 * Drives the balance top-up screen: it fills three preset amount buttons, checks the typed amount
 * against the chosen pay system's limits, then starts a chain of API calls. The chain loads user
 * data, may swap pay method 3 for the pay system aliased "ik", posts a RechargeBalanceForm and, on
 * a link or form reply, refreshes the balance before opening a web view. The stored amount and
 * balance are shared state: onRechargeClick must run before onPayMethodSelected, and
 * onBrowserRedirect acts only once a recharge has stored a balance. Each step appends to
 * App.testLogs, which a failed recharge sends to Crashlytics.
 */
package ua.zenvazo.mvp.presenter

import com.google.firebase.crashlytics.FirebaseCrashlytics

import retrofit2.HttpException

import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.form.RechargeBalanceForm
import ua.zenvazo.mvp.model.entity.api.response.profile.UserBalanceResponse
import ua.zenvazo.mvp.model.entity.screen.PaySystem
import ua.zenvazo.mvp.view.RechargeAccountView
import ua.zenvazo.utils.orZero

class RechargeAccountPresenter : BasePresenter<RechargeAccountView>() {

    /**
     * Preset amounts for the three buttons; replaced only by a list of exactly three, so it always
     * holds three entries.
     */
    private var replenishAmountList = listOf("250", "500", "750")
    /**
     * Last amount text accepted by onRechargeClick (empty becomes "0"); read later by
     * onPayMethodSelected and onBrowserRedirect.
     */
    var amount = "100"
    /**
     * Balance seen right after a recharge reply with a link or form; while it is null,
     * onBrowserRedirect does nothing.
     */
    private var balance: Float? = null

    fun onReplenishAmountListUpdate(replenishAmountList: List<String>?) {
        // Null or wrongly sized lists are ignored, so the buttons keep their previous labels and
        // values.
        if (replenishAmountList != null && replenishAmountList.size == 3) {
            this.replenishAmountList = replenishAmountList
            viewState.setFirstReplenishAmount(replenishAmountList[0] + " грн")
            viewState.setSecondReplenishAmount(replenishAmountList[1] + " грн")
            viewState.setThirdReplenishAmount(replenishAmountList[2] + " грн")
        }
    }

    fun onReplenishAmountButtonClick(position: Int) {
        if (replenishAmountList.size == 3) {
            // position must be 0, 1 or 2, matching the three buttons.
            viewState.setAmountEditText(replenishAmountList[position])
            App.testLogs.add("onReplenishAmountButtonClick |${replenishAmountList[position]}|")
        }
    }

    fun onRechargeClick(amount: String) {
        App.testLogs.add("onRechargeClick |${amount}|")
        // Example: empty input becomes "0", parses to 0f and shows the alert; "150" opens the pay
        // type dialog with 150f.
        this.amount = if (amount.isEmpty()) "0" else amount

        if (this.amount.toFloatOrNull().orZero() == 0f) {
            viewState.showAlertDialog("Введіть суму поповнення")
        } else {
            viewState.openSelectPayTypeDialog(this.amount.toFloat())
        }
    }

    fun onPayMethodSelected(payMethod: PaySystem) {
        App.testLogs.add("Pay method ${payMethod.id}")
        // The minimum is checked before the maximum, and the maximum only when the pay system has
        // one. Example: amount "100" with min 200 shows the min error for 200; amount "6000" with
        // max 5000 shows the max error.
        if (amount.toFloatOrNull().orZero() < payMethod.min.orZero()) {
            App.testLogs.add("Мінімальна сума поповнення складає ${payMethod.min} грн")
            viewState.showRechargeMinError(payMethod.min.orZero())
        } else if (payMethod.max != null && amount.toFloatOrNull().orZero() > payMethod.max.orZero()) {
            App.testLogs.add("Максимальна сума поповнення складає ${payMethod.max.orZero()} грн")
            viewState.showRechargeMaxError(payMethod.max.orZero())
        } else {
            App.testLogs.add("Load user data ${amount} ${payMethod.id}")
            loadUserDataAndRecharge(amount, payMethod.id)
        }
    }

    private fun loadUserDataAndRecharge(amount: String, selectedPayMethod: Int) {
        val sub = api.getUserData()
            .doOnSubscribe {
                App.testLogs.add("Load user data start ${amount} ${selectedPayMethod}")
                // Loader on and button off here; each failure or final reply further down the
                // chain turns them back.
                viewState.setRechargeLoaderVisibility(true)
                viewState.setRechargeButtonEnabled(false)
            }
            .subscribe({
                App.testLogs.add("Loaded user data ${amount} ${selectedPayMethod}")
                // Only pay method 3 can reuse the last card, and only when the user data flag is
                // 1; every other method sends 0.
                val useLastCard = if (selectedPayMethod == 3 && it.useLastCard == 1) 1 else 0
                if (selectedPayMethod == 3) {
                    App.testLogs.add("loadPaySystemForRechargeWithSavedCard ${amount} ${selectedPayMethod}")
                    loadPaySystemForRechargeWithSavedCard(amount, it.email, useLastCard)
                } else {
                    App.testLogs.add("rechargeBalance ${amount} ${selectedPayMethod}")
                    rechargeBalance(amount, it.email, useLastCard, selectedPayMethod)
                }
            }, {
                viewState.setRechargeLoaderVisibility(false)
                viewState.setRechargeButtonEnabled(true)
                handleError(it)
            })
        addSubscription(sub)
    }

    private fun loadPaySystemForRechargeWithSavedCard(
        amount: String,
        email: String,
        useLastCard: Int
    ) {
        // Replaces method 3 with the id of the first balance pay system aliased "ik"; if there is
        // none, the UI is restored and an error is shown instead of recharging.
        val sub = api.getPaySystems("balance")
            .subscribe({ items ->
                items.values.firstOrNull { it.alias == "ik" }?.let { item ->
                    rechargeBalance(amount, email, useLastCard, item.id)
                } ?: run {
                    viewState.setRechargeLoaderVisibility(false)
                    viewState.setRechargeButtonEnabled(true)
                    viewState.showAlertDialog(R.string.error_recharge_balance)
                }
            }, {
                // Restores the loader and button because no recharge follows a failure.
                viewState.setRechargeLoaderVisibility(false)
                viewState.setRechargeButtonEnabled(true)
                handleError(it)
            })
        addSubscription(sub)
    }

    private fun rechargeBalance(
        amount: String,
        email: String,
        useLastCard: Int,
        selectedPayMethod: Int
    ) {
        App.testLogs.add("rechargeBalance |${amount}| |${email}| |${selectedPayMethod}|")
        val form = RechargeBalanceForm(email, amount, selectedPayMethod, useLastCard)
        App.testLogs.add("rechargeBalance ${form}|")
        val sub = api.rechargeBalance(form)
            .subscribe({
                App.testLogs.add("rechargeBalance success STATUS ${it.status}")
                App.testLogs.add("rechargeBalance success FORM ${it.form}")
                App.testLogs.add("rechargeBalance success LINK ${it.link}")
                viewState.clearSelectedPayType()
                viewState.setRechargeLoaderVisibility(false)
                viewState.setRechargeButtonEnabled(true)
                // A non-empty link wins over a form. The balance is fetched before navigating so
                // onBrowserRedirect has a baseline; if that fetch fails the baseline is NaN, and
                // since nothing compares greater than NaN, no deposit event is logged later.
                if (!it.link.isNullOrEmpty()) {
                    updateBalance { newBalance, _ ->
                        balance = newBalance
                        App.testLogs.add("rechargeBalance LINK |${newBalance}|")
                        viewState.navigateToWebView(it.link)
                    }
                } else if (it.form != null) {
                    updateBalance { newBalance, _ ->
                        balance = newBalance
                        App.testLogs.add("rechargeBalance FORM |${newBalance}|")
                        viewState.navigateToWebView(it.form)
                    }
                } else {
                    // Neither link nor form: the stored balance stays unchanged and only an alert
                    // is shown.
                    App.testLogs.add("rechargeBalance error error_recharge_balance")
                    viewState.showAlertDialog(R.string.error_recharge_balance)
                }
            }, { error ->
                App.testLogs.add("rechargeBalance FAIL error ${error}")
                App.testLogs.add("rechargeBalance FAIL message ${error.message}")
                App.testLogs.add("rechargeBalance FAIL localizedMessage ${error.localizedMessage}")
                App.testLogs.add("rechargeBalance FAIL isHttpException ${error is HttpException}")
                if (error is HttpException) {
                    App.testLogs.add("rechargeBalance FAIL HttpException ${error.response()}")
                    App.testLogs.add("rechargeBalance FAIL HttpException ${error.response()?.errorBody()?.string()}")
                }
                // Each log line becomes its own custom key, LOGS_0, LOGS_1 and so on, before one
                // fixed RECHARGE_ERROR exception is recorded.
                FirebaseCrashlytics.getInstance().apply {
                    App.testLogs.forEachIndexed { index, s ->
                        this.setCustomKey("LOGS_$index", s)
                    }
                    recordException(Exception("RECHARGE_ERROR"))
                }
                viewState.clearSelectedPayType()
                viewState.setRechargeLoaderVisibility(false)
                viewState.setRechargeButtonEnabled(true)
                parseError(error) { errorString ->
                    App.testLogs.add("rechargeBalance FAIL parseError ${errorString}")
                    viewState.showAlertDialog(errorString)
                }
            })
        compositeDisposable.add(sub)
    }

    fun onBrowserRedirect() {
        // Runs only after a recharge stored a balance. Example: stored 100, fetched 350, amount
        // "250": balance becomes 350 and a deposit event with value 250.0 in UAH is logged.
        balance?.let {
            updateBalance { newBalance, transactions ->
                if (newBalance > (balance ?: 0f)) {
                    balance = newBalance
                    // The transaction id comes from the first entry whose balance equals the new
                    // balance; with no match it is null and is sent as the text "null".
                    val transactionId = transactions.find { it.balance.toFloat() == newBalance }?.transactionId
                    amount.toDoubleOrNull()?.let { value ->
                        viewState.logEvent("deposit") {
                            param("value", value)
                            param("currency", "UAH")
                            param("transaction_id", transactionId.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * On failure the callback still runs, with NaN and no transactions, so callers always continue.
     */
    private fun updateBalance(onBalanceLoaded: (Float, List<UserBalanceResponse.TransactionEntity>) -> Unit) {
        App.testLogs.add("updateBalance start")
        val sub = api.getBalance()
            .subscribe({
                App.testLogs.add("updateBalance |${it.balance}| ${it.table}")
                onBalanceLoaded(it.balance, it.table.items.toList())
            }, {
                App.testLogs.add("updateBalance error")
                onBalanceLoaded(Float.NaN, listOf())
            })
        compositeDisposable.add(sub)
    }
}
