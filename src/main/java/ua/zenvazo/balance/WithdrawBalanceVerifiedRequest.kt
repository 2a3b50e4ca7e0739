/*
 * Leaner withdrawal body than WithdrawBalanceRequest, with no itn fields; OTPchannel goes through
 * OtpChannelAdapter, payType defaults to "card" and sum stays a string.
 */
package ua.zenvazo.balance

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class WithdrawBalanceVerifiedRequest(
    @SerializedName("OTPchannel")
    @JsonAdapter(OtpChannelAdapter::class)
    val otpChannel: OtpChannel,

    @SerializedName("card")
    val card: String,

    @SerializedName("payType")
    val payType: String = "card",

    @SerializedName("sum")
    val sum: String
)
