/*
 * Preview subclass of PayViewModel that fills paySystems with sample data once at construction. It
 * overrides the balance, payment, withdrawal, promo, win and analytics calls with no-ops, so UI
 * bound to the parent's state can render without network or side effects.
 */
package ua.zenvazo.pay

import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameTicket
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.balance.OtpChannel

class PayViewModelPreview(savedStateHandle: SavedStateHandle, homeViewModel: HomeViewModel) :
    PayViewModel(savedStateHandle, homeViewModel) {

    init {
        // Nine default entries, each with id 0, type UNKNOWN and limits of 50.0 to 5000.0.
        paySystems.value = listOf(
            PaySystem(),
            PaySystem(),
            PaySystem(),
            PaySystem(),
            PaySystem(),
            PaySystem(),
            PaySystem(),
            PaySystem(),
            PaySystem(),
        )
    }

    override suspend fun getBalance() {
    }

    override suspend fun getPaySystems() {
    }

    override fun payBalance(sum: String, useLastCard: Int) {
    }

    override fun withdrawBalance(sum: String, card: String, otpChannel: OtpChannel, itn: String) {
    }

    override fun withdrawBalanceVerified(sum: String, card: String, otpChannel: OtpChannel) {
    }

    override fun withdrawBalanceConfirm(
        name: String,
        surname: String,
        email: String,
        card: String,
        code: String
    ) {
    }

    override fun activatePromoCode(promoCode: String) {
    }

    override fun sendAnalyticsEvents() {
    }

    override fun clearAnalyticsEvents() {
    }

    override fun getWin(ticketNumber: String, onWinReceived: suspend () -> Unit) {
    }

    override fun getBlitzWin(ticketNumber: String) {
    }

    /**
     * The only override that returns a value: a bare PayResult.Pay, with the tickets never sent
     * anywhere.
     */
    override suspend fun payRequest(tickets: List<GameTicket>): BaseResult {
        return PayResult.Pay()
    }

    override suspend fun payForm(payForm: PayForm) {
    }
}
