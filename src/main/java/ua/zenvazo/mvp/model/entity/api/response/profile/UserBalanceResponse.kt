/*
 * Describes the user's balance totals and their transaction table, read by Gson from nested JSON
 * objects.
 */
package ua.zenvazo.mvp.model.entity.api.response.profile

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor on the JVM, and keys
 * missing from the JSON keep these zero or empty values.
 */
class UserBalanceResponse(
    @SerializedName("value") val balance: Float = 0f,
    @SerializedName("won") val wonAmount: Float = 0f,
    @SerializedName("income") val income: Float = 0f,
    @SerializedName("bonus") val bonus: Float = 0f,
    @SerializedName("table") val table: TableEntity = TableEntity()
) {
    class TableEntity(
        @SerializedName("items") val items: ArrayList<TransactionEntity> = arrayListOf()
    )

    class TransactionEntity(
        @SerializedName("date") val timeStamp: Long = 0L,
        @SerializedName("name") val name: String = "",
        @SerializedName("transaction") val transactionId: Long = 0L,
        @SerializedName("amount") val amount: String = "",
        @SerializedName("balance") val balance: String = ""
    )
}
