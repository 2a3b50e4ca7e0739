/*
 * Holds an email, an amount kept as a String, a required payMethod Int and useLastCard; Gson
 * writes amount under the key sum.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class RechargeBalanceForm(
        @SerializedName("email")
        val email: String = "",
        @SerializedName("sum")
        val amount: String = "",
        @SerializedName("method")
        val payMethod: Int,
        @SerializedName("useLastCard")
        val useLastCard: Int = 0
)
