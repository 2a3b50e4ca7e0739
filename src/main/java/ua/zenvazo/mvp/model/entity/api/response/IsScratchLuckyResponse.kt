/*
 * Maps a JSON reply carrying a response code and message, plus winning, net winning and tax
 * amounts.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class IsScratchLuckyResponse (
        @SerializedName("responseCode")
        val code: Int,
        @SerializedName("responseMessage")
        val responseMessage: String,
        @SerializedName("winningAmount")
        val winningAmount: Float?,
        @SerializedName("netWinningAmount")
        val netWinningAmount: Float?,
        @SerializedName("taxAmount")
        val taxAmount: Float?
)
