/*
 * Serializable balance snapshot whose SerializedName keys map the JSON fields, with table holding
 * the payment history; every field defaults to zero, empty or false.
 */
package ua.zenvazo.balance

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import ua.zenvazo.pay.PaymentHistory

@Serializable
data class Balance(
    @SerializedName("value")
    val value: Double = 0.0,
    @SerializedName("won")
    val won: Double = 0.0,
    @SerializedName("bonus")
    val bonus: Double = 0.0,
    @SerializedName("income")
    val income: Double = 0.0,
    @SerializedName("table")
    val paymentHistory: PaymentHistory = PaymentHistory(),
    @SerializedName("bonus_active")
    val bonusActive: Boolean = false,
)
