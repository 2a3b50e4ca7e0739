/*
 * Request body where amount serializes under the key sum and itnType defaults to itn.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class RequestKeyToWithdrawMoneyForm(
    @SerializedName("sum") val amount: String,
    @SerializedName("card") val card: String,
    @SerializedName("itn") val itn: String,
    @SerializedName("itn_type") val itnType: String = "itn"
)
