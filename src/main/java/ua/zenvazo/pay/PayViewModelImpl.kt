/*
 * Handles the payment screen's calls to the pay and auth repositories and feeds each result into
 * resultFlow before acting on it. Loaded balance and pay-system lists go into shared state flows,
 * and the first list entry becomes the default pick while none is chosen. Calling getPaySystems
 * sends the current balance to the repository, and getBalance relabels the balance entry only
 * after the lists are loaded, so call order matters. Ticket, top-up and form payments pass their
 * links to dispatchPay, and win claims first check authorization.
 */
package ua.zenvazo.pay

import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.PAY_METHOD_ID_BALANCE
import com.norrovo.app.shared.game.GameTicket
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.utils.formatMoney
import kotlinx.coroutines.flow.update
import ua.zenvazo.auth.AuthRepo
import ua.zenvazo.auth.AuthResult
import ua.zenvazo.balance.OtpChannel
import ua.zenvazo.user.UserCardStatus

class PayViewModelImpl(
    savedStateHandle: SavedStateHandle,
    homeViewModel: HomeViewModel,
    private val payRepo: PayRepo,
    private val authRepo: AuthRepo
) : PayViewModel(savedStateHandle, homeViewModel) {


    /**
     * On success the balance is stored, filters reapplied, and the first pay system relabelled
     * when it is the balance method.
     */
    override suspend fun getBalance() {
        val result = payRepo.getBalance()
        resultFlow.emit(result)
        when (result) {
            is PayResult.GetBalance -> {
                balance.emit(result.balance)
                applyFilters()
                // The emptiness check stops an index error before the lists arrive. The title is
                // changed in place on the existing entry, so it reads "Мій баланс" followed by the
                // formatted amount on a new line.
                if (paySystems.value.isNotEmpty() && paySystems.value[0].id == PAY_METHOD_ID_BALANCE) {
                    paySystems.value[0].title = "Мій баланс\n${result.balance.value.formatMoney()}"
                    // Fills in a default only when nothing is selected, so a choice the user
                    // already made is kept.
                    if (paySystem.value == null) {
                        paySystem.value = paySystems.value[0]
                    }
                }
            }
            else -> {}
        }
    }

    override suspend fun getPaySystems() {
        // Uses whatever balance is held now, so calling getBalance first gives the repository the
        // fresh amount.
        val result = payRepo.getPaySystems(balance.value.value)
        resultFlow.emit(result)
        when (result) {
            is PayResult.GetPaySystems -> {
                paySystems.emit(result.ticketPaySystems)
                balancePaySystems.emit(result.balancePaySystems)
                if (paySystem.value == null) {
                    paySystem.value = result.ticketPaySystems.firstOrNull()
                }
                if (balancePaySystem.value == null) {
                    balancePaySystem.value = result.balancePaySystems.firstOrNull()
                }
            }
            else -> {}
        }
    }

    /**
     * The `!!` requires a pay system to be selected first, or this throws. The card flag is true
     * only for ALLOWED status.
     */
    override suspend fun payRequest(tickets: List<GameTicket>): BaseResult {
        return payRepo.pay(
            name.value,
            surname.value,
            email.value,
            cardStatus.value == UserCardStatus.ALLOWED,
            paySystem.value!!.id,
            tickets
        )
    }

    override fun payBalance(sum: String, useLastCard: Int) = synchronized {
        // The loading flag is cleared before dispatch, so it covers only the repository call.
        loading.value = true
        val method = balancePaySystem.value!!.id
        val result = payRepo.payBalance(sum, useLastCard, method)
        resultFlow.emit(result)
        loading.value = false

        when (result) {
            is PayResult.PayBalance -> {
                // Top-up payments pass a link and form but no HTML.
                dispatchPay(result.payLink, null, result.payForm)
            }
            else -> {}
        }
    }

    override suspend fun payForm(form: PayForm) {
        val result = payRepo.payForm(form)
        resultFlow.emit(result)

        when (result) {
            is PayResult.PayFormSuccess -> {
                // Form payments pass a link and HTML but no form.
                dispatchPay(result.link, result.html, null)
            }
            else -> {}
        }
    }

    override fun getWin(ticketNumber: String, onWinReceived: suspend () -> Unit) = synchronized {
        // Authorization is checked and emitted first, and a claim is made only when it returns
        // Authorized.
        val auth = authRepo.isAuthorized()
        resultFlow.emit(auth)

        when (auth) {
            is AuthResult.Authorized -> {
                showGetWinAnimation()
                val result = payRepo.getWin(ticketNumber)

                // The animation is hidden before the result is emitted, whether the claim
                // succeeded or failed.
                hideAnimation()
                resultFlow.emit(result)

                when (result) {
                    is PayResult.GetWin -> {
                        // The callback runs before the balance refresh, and only on a GetWin
                        // result.
                        onWinReceived()
                        refreshBalance()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    /**
     * Works like getWin, but takes no callback.
     */
    override fun getBlitzWin(ticketNumber: String) = synchronized {
        val auth = authRepo.isAuthorized()
        resultFlow.emit(auth)

        when (auth) {
            is AuthResult.Authorized -> {
                showGetWinAnimation()
                val result = payRepo.getBlitzWin(ticketNumber)

                hideAnimation()
                resultFlow.emit(result)

                when (result) {
                    is PayResult.GetBlitzWin -> {
                        refreshBalance()
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun withdrawBalance(
        sum: String,
        card: String,
        otpChannel: OtpChannel,
        itn: String
    ) {
        // Withdrawal steps only emit the repository result and leave the balance unchanged.
        loading {
            resultFlow.emit(payRepo.withdrawBalance(sum, card, otpChannel, itn))
        }
    }

    override fun withdrawBalanceVerified(
        sum: String,
        card: String,
        otpChannel: OtpChannel
    ) {
        loading {
            resultFlow.emit(payRepo.withdrawBalanceVerified(sum, card, otpChannel))
        }
    }

    override fun withdrawBalanceConfirm(
        name: String, surname: String,
        email: String, card: String, code: String
    ) {
        loading {
            resultFlow.emit(
                payRepo.withdrawBalanceConfirm(
                    name,
                    surname,
                    email,
                    card,
                    code
                )
            )
        }
    }

    override fun activatePromoCode(promoCode: String) {
        loading {
            val result = payRepo.activatePromoCode(promoCode)
            resultFlow.emit(result)

            when (result) {
                is PayResult.ActivatePromoCode -> {
                    // Adds the promo amount to the bonus inside update. For example, bonus 10 plus
                    // sum 5 gives 15, and every other balance field stays as it was.
                    balance.update { it.copy(bonus = result.sum + it.bonus) }
                }
                else -> {}
            }
        }
    }

    override fun sendAnalyticsEvents() {
        // Runs without waiting for the result, and nothing is emitted to resultFlow.
        launch {
            payRepo.sendAnalyticsEvents()
        }
    }

    override fun clearAnalyticsEvents() {
        launch {
            payRepo.clearAnalyticsEvents()
        }
    }
}
