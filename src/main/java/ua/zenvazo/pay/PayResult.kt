/*
 * Models the results of payment, balance, promo-code and winnings calls as one sealed set, so a
 * `when` over PayResult has to handle every variant. Most variants wrap values read from a
 * response, and data objects stand for outcomes that carry no data.
 */
package ua.zenvazo.pay

import com.norrovo.app.shared.core.BaseResult
import ua.zenvazo.balance.Balance

sealed interface PayResult : BaseResult {
    /**
     * Both fields default to null, so a result may hold a link, a form, both or neither.
     */
    data class Pay(
        val payLink: String? = null,
        val payForm: PayForm? = null
    ) : PayResult

    data class PayBalance(
        val payLink: String? = null,
        val payForm: PayForm? = null
    ) : PayResult

    data class ActivatePromoCode(
        val sum: Double
    ) : PayResult

    data class GetPaySystems(
        val balancePaySystems: List<PaySystem>,
        val ticketPaySystems: List<PaySystem>
    ) : PayResult

    data object WithdrawBalance : PayResult

    data object WithdrawBalanceConfirm : PayResult

    /**
     * Unlike GetPaySystems, which holds parsed lists, this keeps the pay-system data as one raw
     * String.
     */
    data class GetBalancePaySystems(val paySystems: String) : PayResult

    data class GetTicketPaySystems(val paySystems: String) : PayResult

    data class GetBalance(val balance: Balance) : PayResult

    data class GetWin(
        val win: Double,
        val paid: Double,
        val tax: Double,
        val warTax: Double
    ) : PayResult

    data object GetBlitzWin : PayResult

    data class PayFormSuccess(
        val link: String,
        val html: String
    ) : PayResult
}
