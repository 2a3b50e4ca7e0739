/*
 * Holds one payment history record for both Gson and kotlinx.serialization; Gson reads the keys
 * given in @SerializedName, while kotlinx.serialization goes by property names, so only Gson maps
 * the tax_total key to taxTotal.
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and keys
 * absent from the input are left as zero, 0.0 or an empty string.
 */
@Serializable
data class PaymentHistoryItem(
    @SerializedName("action")
    val action: Int = 0,
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("balance")
    val balance: String = "",
    @SerializedName("date")
    val date: Long = 0L,
    @SerializedName("datestr")
    val datestr: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("tax")
    val tax: Double = 0.0,
    @SerializedName("tax_total")
    val taxTotal: Double = 0.0,
    @SerializedName("transaction")
    val transaction: Int = 0,
    @SerializedName("wartax")
    val wartax: Double = 0.0
)
