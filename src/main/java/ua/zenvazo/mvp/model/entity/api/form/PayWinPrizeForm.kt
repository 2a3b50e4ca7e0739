/*
 * Holds a payType, a ticket, a cab flag and an integer type; every field has a default, so an
 * instance can be built with no arguments.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class PayWinPrizeForm(
        @SerializedName("payType")
        val payType: String = "",
        @SerializedName("ticket")
        val ticket: String = "",
        @SerializedName("cab")
        val cab: Boolean = true,
        @SerializedName("type")
        val type: Int = 0
)
