/*
 * Defines a closed set of analytics events. Each one fixes its event name and a Bundle of
 * parameters when it is constructed. AnalyticsManager reads both fields when it logs the event.
 */
package com.norrovo.app.shared.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

sealed class AnalyticsEvent(
    val name: String,
    val params: Bundle
) {
    /**
     * The three login events share the name "login" and differ only in their "method" parameter.
     */
    class LoginEmailPassword : AnalyticsEvent(name = "login", params = bundleOf(
        "method" to "email and password"
    ))

    class LoginPhone : AnalyticsEvent(name = "login", params = bundleOf(
        "method" to "phone number"
    ))

    class LoginGoogle : AnalyticsEvent(name = "login", params = bundleOf(
        "method" to "google"
    ))

    class Register : AnalyticsEvent(name = "sign_up", params = bundleOf())

    /**
     * Purchase and Deposit always report the currency as UAH, while the caller supplies the amount
     * and the transaction id.
     */
    class Purchase(value: Double, transactionId: Long) : AnalyticsEvent(name = "purchase", params =
        bundleOf(
        "currency" to "UAH",
        "value" to value,
        "transaction_id" to transactionId,
    )
    )

    class TicketScanned: AnalyticsEvent(name = "ticket_scanned", params = bundleOf())

    class Deposit(value: Double, transactionId: Long) : AnalyticsEvent(
        name = "deposit", params = bundleOf(
        "currency" to "UAH",
        "value" to value,
        "transaction_id" to transactionId)
    )

    override fun toString(): String {
        return "AnalyticsEvent(name=$name, params=$params)"
    }
}
