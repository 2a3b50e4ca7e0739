/*
 * Holds a payment history as a count plus a list of items, both defaulting to empty.
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization fills any missing key from these defaults.
 */
@Serializable
data class PaymentHistory(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("items")
    val items: List<PaymentHistoryItem> = listOf()
)
