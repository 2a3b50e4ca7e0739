/*
 * Gson body for a balance withdrawal: OTPchannel is written through OtpChannelAdapter, itn_type
 * and payType default to "itn" and "card", and sum travels as a string.
 */
package ua.zenvazo.balance

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class WithdrawBalanceRequest(
    @SerializedName("OTPchannel")
    @JsonAdapter(OtpChannelAdapter::class)
    val otpChannel: OtpChannel,

    @SerializedName("card")
    val card: String,

    @SerializedName("itn")
    val itn: String,

    @SerializedName("itn_type")
    val itnType: String = "itn",

    @SerializedName("payType")
    val payType: String = "card",

    @SerializedName("sum")
    val sum: String
)
