/*
 * Bundles the withdrawal amount, payee name, card and contact details and the OTP channel into one
 * kotlinx-serializable value.
 */
package ua.zenvazo.balance

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawConfirmScreen(
    val otpChannel: OtpChannel,
    val amount: Double,
    val name: String,
    val surname: String,
    val card: String,
    val email: String,
    val phone: String,
)
