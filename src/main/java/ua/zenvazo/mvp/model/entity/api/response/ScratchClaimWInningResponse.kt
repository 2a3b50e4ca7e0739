/*
 * Gson-mapped reply to a scratch-ticket claim, carrying a response code and message with the
 * winning, tax and net amounts as floats.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

/**
 * Only commissionAmount is nullable, so a reply without that key leaves it null.
 */
data class ScratchClaimWInningResponse(

        @SerializedName("responseCode") val responseCode: Int,
        @SerializedName("responseMessage") val responseMessage: String,
        @SerializedName("winningAmount") val winningAmount: Float,
        @SerializedName("taxAmount") val taxAmount: Float,
        @SerializedName("netWinningAmount") val netWinningAmount: Float,
        @SerializedName("commissionAmount") val commissionAmount: Float?
)
