/*
 * Runs a two-step withdrawal screen: the user enters an amount capped by won money, a card and
 * sometimes an ITN, and requests a key; then enters a card or phone and the mailed key, and
 * confirms. wonAmount comes from onUserBalanceChanged and limits typed amounts, while
 * isUserVerified comes from checkVerifyStatus on first attach and decides whether the ITN and data
 * approval are checked. Each network call shows a loader through viewState and hides it again on
 * success or error. A successful key request swaps the amount container for the card/phone
 * container, and a successful confirmation swaps them back.
 */
package ua.zenvazo.mvp.presenter

import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.form.ConfirmKeyToWithdrawMoneyForm
import ua.zenvazo.mvp.model.entity.api.form.RequestKeyToWithdrawMoneyForm
import ua.zenvazo.mvp.model.entity.api.response.profile.UserBalanceResponse
import ua.zenvazo.mvp.view.WithdrawMoneyView
import ua.zenvazo.utils.ErrorHelper
import ua.zenvazo.utils.LocalePackage

class WithdrawMoneyPresenter() : BasePresenter<WithdrawMoneyView>() {
    /**
     * Parsed value of the amount field; 0 when the field is empty.
     */
    private var inputAmount = 0f
    /**
     * Upper bound for typed amounts, updated on every balance change.
     */
    private var wonAmount = 0f
    /**
     * Set from the key-request status and used to toggle which input container is visible.
     */
    private var isKeyRequested = false

    /**
     * Stays false until user data loads, so the ITN and approval checks apply by default.
     */
    private var isUserVerified = false
    /**
     * Public so a caller can set the message shown when confirming the key fails.
     */
    var withdrawRequestError: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        checkVerifyStatus()
    }

    fun onUserBalanceChanged(userBalance: UserBalanceResponse) {
        wonAmount = userBalance.wonAmount

        viewState.setIncomeAmount(userBalance.income)
        viewState.setBonusAmount(userBalance.bonus)
        viewState.setWinAmount(userBalance.wonAmount)
    }

    fun onAmountTextChanged(enteredAmount: String) {
        var amount = enteredAmount.trim()
        val lastChar = amount.lastOrNull()
        // A trailing dot is completed, so "12." parses as 12.0.
        if (lastChar == '.')
            amount += "0"
        // Any unparseable text, or a value above wonAmount (e.g. 60 with wonAmount 50), clears the
        // field.
        try {
            inputAmount = if (amount.isNotEmpty()) amount.toFloat() else 0f
            if (inputAmount > wonAmount)
                viewState.clearAmountInput()
        } catch (e: Exception) {
            viewState.clearAmountInput()
        }
    }

    fun onRequestKeyClick(amount: String, minAllowedAmount: Int, maxAllowedAmount: Int,
                          card: String, itn: String, isDataApproved: Boolean) {
        // The value is truncated, so "150.9" counts as 150; unparseable text becomes 0 and fails
        // any positive minimum.
        val inputAmountInt = amount.toFloatOrNull()?.toInt() ?: 0
        if (inputAmountInt < minAllowedAmount || inputAmountInt > maxAllowedAmount) {
            viewState.showWithdrawLimitAlert(minAllowedAmount, maxAllowedAmount)
            return
        }

        // Card length is checked after removing spaces, so "1234 5678 9012 3456" passes.
        val clearCard = card.replace(" ", "")
        // Verified users skip the ITN and approval checks; everyone else needs both.
        if (amount.isNotEmpty() && isCardValid(clearCard) && (isUserVerified
                        || (isItnValid(itn) && isDataApproved)))
            requestKeyToWithdrawMoney(RequestKeyToWithdrawMoneyForm(amount, clearCard, itn))
        else {
            // Only the first failing check is reported, in the order amount, card, ITN, approval.
            when {
                amount.isEmpty() ->
                    viewState.showAlertDialog(App.context.getString(R.string.you_can_withdraw_only_win_money, wonAmount.toString()))
                !isCardValid(clearCard) -> viewState.showAlertDialog(R.string.enter_card_number)
                !isItnValid(itn) -> {
                    if (itn.isEmpty())
                        viewState.showAlertDialog(R.string.enter_itn)
                    else
                        viewState.showAlertDialog(R.string.enter_valid_itn)
                }
                !isDataApproved -> viewState.showAlertDialog(R.string.approve_valid_data)
            }
        }
    }

    private fun isCardValid(card: String): Boolean {
        return card.length == 16
    }

    // Ten digits; the weighted sum of the first nine digits modulo 11 (10 counts as 0) must equal the last digit
    private fun isItnValid(itn: String): Boolean {
        // Rejects anything that is not exactly ten digits before the digits are indexed.
        if (!itn.matches(Regex("\\d{10}"))) return false

        val itnArray = itn.map { it.toString().toInt() }
        val controlNumbers = listOf(-1, 5, 7, 9, 4, 6, 10, 5, 7)
        var controlSum = 0
        for (i in 0..8)
            controlSum += itnArray[i] * controlNumbers[i]
        var controlDigit = controlSum % 11
        // A remainder of 10 maps to control digit 0.
        if (controlDigit >= 10) controlDigit = 0

        return itnArray[9] == controlDigit
    }

    fun onItnEditTextChanged(itn: String) {

    }

    fun onPhoneCardEditTextChanged(phone: String, card: String) {
        // Typing in one field hides the other, so only one payout target can be entered at a time.
        viewState.setCardInputVisibility(phone.isEmpty())
        viewState.setPhoneInputVisibility(card.isEmpty())
        // The "or" text shows only while both fields are empty.
        viewState.setOrTextVisibility(card.isEmpty() && phone.isEmpty())
    }

    fun onWithdrawClick(phone: String, card: String, key: String, minAllowedAmount: Int, maxAllowedAmount: Int) {
        // Spaces and parentheses are removed before the phone length is checked in getPayType.
        val clearPhoneToPay = phone.replace(" ", "").replace("(", "").replace(")", "")
        val clearCardToPay = card.replace(" ", "")
        val payType = getPayType(clearPhoneToPay, clearCardToPay)
        when {
            payType == null -> viewState.showAlertDialog(R.string.enter_card_number_or_phone_number)
            key.isEmpty() -> viewState.showAlertDialog(R.string.enter_code_from_mail)
            else -> loadUserDataAndConfirmKey(clearPhoneToPay, clearCardToPay, payType, key)
        }
    }

    private fun loadUserDataAndConfirmKey(phoneToPay: String, cardToPay: String, payType: String, key: String) {
        // User data supplies the email, name and surname that the confirmation form needs.
        val disposable = api.getUserData()
                .doOnSubscribe {
                    viewState.setWithdrawButtonEnabled(false)
                    viewState.setWithdrawLoaderVisibility(true)
                }
                .subscribe({
                    val body = ConfirmKeyToWithdrawMoneyForm(it.email, phoneToPay, cardToPay,
                            it.name, it.surname, payType, key)

                    // The button stays disabled here; confirmKeyToWithdrawMoney re-enables it when
                    // its own call finishes.
                    viewState.setWithdrawLoaderVisibility(false)
                    confirmKeyToWithdrawMoney(body)
                }, {
                    viewState.setWithdrawButtonEnabled(true)
                    viewState.setWithdrawLoaderVisibility(false)
                    handleError(it) {
                        viewState.showAlertDialog(R.string.error_loading_data)
                    }
                })
        addSubscription(disposable)
    }

    private fun requestKeyToWithdrawMoney(body: RequestKeyToWithdrawMoneyForm): Boolean {
        val disposable = api.requestKeyToWithdrawMoney(body)
                .doOnSubscribe {
                    viewState.setWithdrawLoaderVisibility(true)
                }
                .subscribe({
                    viewState.setWithdrawLoaderVisibility(false)
                    // The toast shows only for a true status. A false status keeps the amount entry
                    // visible.
                    isKeyRequested = it!!.status
                    if (isKeyRequested)
                        // Falls back to an empty toast text when the locale key has no text.
                        viewState.showToast(LocalePackage.getLocaleText("modal__getmoney__code_sended") ?: "")
                    else
                        viewState.showAlertDialog(R.string.error_withdraw_error)
                    viewState.setCardPhoneInputsContainerVisibility(isKeyRequested)
                    viewState.setEnterAmountContainerVisibility(!isKeyRequested)
                }, {
                    viewState.setWithdrawLoaderVisibility(false)
                    // Shows a server message when there is one, otherwise the generic withdraw
                    // error.
                    ErrorHelper.handleErrorEvent(it) { _, message ->
                        if (!message.isNullOrEmpty())
                            viewState.showAlertDialog(message)
                        else
                            viewState.showAlertDialog(R.string.error_withdraw_error)
                    }
                })
        // CompositeDisposable.add returns false, and disposes the subscription, if the container
        // is already disposed.
        return compositeDisposable.add(disposable)
    }

    private fun confirmKeyToWithdrawMoney(body: ConfirmKeyToWithdrawMoneyForm): Boolean {
        val disposable = api.confirmKeyToWithdrawMoney(body)
                .doOnSubscribe {
                    viewState.setWithdrawLoaderVisibility(true)
                }
                .subscribe({
                    viewState.setWithdrawButtonEnabled(true)
                    viewState.setWithdrawLoaderVisibility(false)
                    // A true status resets the screen to amount entry so another withdrawal can
                    // start.
                    if (it!!.status) {
                        viewState.setEnterAmountContainerVisibility(true)
                        viewState.setCardPhoneInputsContainerVisibility(false)
                        viewState.showAlertDialog(R.string.money_succesful_withdrawed)
                    } else
                        viewState.showAlertDialog(R.string.error_confirm_key)
                    // The balance is reloaded whether or not the key was accepted.
                    loadUserBalance()
                }, {
                    viewState.setWithdrawButtonEnabled(true)
                    viewState.setWithdrawLoaderVisibility(false)
                    // Uses the externally set message if it is not empty, otherwise the generic
                    // error.
                    if (!withdrawRequestError.isNullOrEmpty()) {
                        viewState.showAlertDialog(withdrawRequestError ?: "")
                    }
                    else
                        viewState.showAlertDialog(R.string.error_withdraw_error)
                })
        return compositeDisposable.add(disposable)
    }

    private fun getPayType(phone: String, card: String): String? {
        return when {
            // A card takes priority: if both fields are filled, a 16-character card wins over the
            // phone.
            card.length == 16 -> "card"
            // The phone must be exactly 13 characters after stripping.
            phone.length == 13 -> "phone"
            else -> null
        }
    }

    private fun checkVerifyStatus() {
        compositeDisposable.add(api.getUserData()
                .subscribe({ response ->
                    isUserVerified = response.isVerified
                    // The ITN field is hidden for verified users because onRequestKeyClick does
                    // not check the ITN for them.
                    viewState.setItnInputVisibility(!response.isVerified)
                }) {
                    // On failure the ITN field is shown and isUserVerified stays false, so the ITN
                    // is still required.
                    viewState.setItnInputVisibility(true)
                })
    }
}
