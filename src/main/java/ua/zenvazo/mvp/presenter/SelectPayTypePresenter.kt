/*
 * Loads payment options either for topping up the account (type "balance") or for buying tickets
 * (type "tickets"). It sorts them by their sort field, converts them to screen PaySystem items
 * with localized texts, and for tickets puts a balance option at the front. onCreate must run
 * first, because it sets the flag and balance that the load reads. A click marks one item selected
 * and redraws the list. Pay hands the selection to the view and closes the screen. Progress
 * strings are appended to App.testLogs.
 */
package ua.zenvazo.mvp.presenter

import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.response.PaySystemResponse
import ua.zenvazo.mvp.model.entity.screen.PaySystem
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.view.SelectPayTypeView
import ua.zenvazo.utils.LocalePackage

class SelectPayTypePresenter : BasePresenter<SelectPayTypeView>() {
    private var selectedPaySystem: PaySystem? = null
    private var paySystems: List<PaySystem> = emptyList()
    private var isRechargeAccount = false
    private var userBalance: String = ""
    private var cardMask = ""

    fun onCreate(cardMask: String, isRechargeAccount: Boolean, balance: String) {
        this.isRechargeAccount = isRechargeAccount
        this.cardMask = cardMask
        this.userBalance = balance
        loadPaySystems()
    }

    fun onPaySystemClick(position: Int) {
        App.testLogs.add("onPaySystemClick $position")
        // position indexes the list last shown. paySystems stays empty until loading succeeds.
        selectedPaySystem = paySystems[position]
        App.testLogs.add("onPaySystemClick selected ${selectedPaySystem?.id}")

        // Flags every item so that only the clicked index is selected. The same objects are then
        // passed back to the view.
        paySystems.forEachIndexed { index, paySystem ->
            paySystem.isSelected = index == position
        }
        viewState.showPaySystems(paySystems)
    }

    fun onPayClick() {
        App.testLogs.add("onPayClick selected ${selectedPaySystem?.id}")
        // Does nothing when no item is selected. The selection is cleared after notifying, so a
        // second click does nothing.
        selectedPaySystem?.let {
            viewState.notifyPayMethodSelected(it)
            selectedPaySystem = null
            App.testLogs.add("onPayClick back ${selectedPaySystem?.id}")
            viewState.back()
        }
    }

    private fun loadPaySystems() {
        val type = if (isRechargeAccount) "balance" else "tickets"

        api.getPaySystems(type)
            .map {
                App.testLogs.add("Pay systems ${it.values}")
                it.values
            }
            .map {
                // The list must be mutable because buildPaySystemsList may insert at index 0.
                it.sortedBy { pay -> pay.sort }.map { it.toData() }.toMutableList()
            }
            .subscribe({
                paySystems = buildPaySystemsList(it)
                viewState.showPaySystems(paySystems)
            }, {
                viewState.showAlertDialog(R.string.error_loading_data)
            }).let { addSubscription(it) }
    }

    private fun buildPaySystemsList(loadedPaySystems: MutableList<PaySystem>): MutableList<PaySystem> {
        if (!isRechargeAccount) {
            // The balance entry gets id 2. Its description joins the localized label and the
            // balance, for example "<label>: 150.00" when userBalance is "150.00".
            loadedPaySystems.add(
                0,
                PaySystem(
                    id = 2,
                    type = "",
                    title = LocalePackage.getLocaleText("get_win__paydata__balance").orEmpty(),
                    description = "${LocalePackage.getLocaleText("get_win__paydata__balance").orEmpty()}: $userBalance",
                    imageUrl = Session.baseUrl + "media/public/images/payments/balance_icon.svg"
                )
            )
        }

        return loadedPaySystems
    }

    /**
     * Titles and descriptions are looked up as locale keys, and a missing text becomes empty. The
     * image path is appended to Session.baseUrl. Amounts that are absent or not numeric become
     * null.
     */
    private fun PaySystemResponse.toData(): PaySystem {
        return PaySystem(
            id,
            type,
            LocalePackage.getLocaleText(titleKey).orEmpty(),
            LocalePackage.getLocaleText(descKey).orEmpty(),
            Session.baseUrl + image,
            min = minAmount?.toFloatOrNull(),
            max = maxAmount?.toFloatOrNull()
        )
    }
}
