/*
 * Gson serializes these four fields under the snake_case keys shown, with amount as a whole
 * number.
 */
package ua.zenvazo.limit

import com.google.gson.annotations.SerializedName

data class SetLimitRequest(
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("email")
    val email: String,
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("period")
    val period: String
)
