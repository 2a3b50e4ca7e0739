/*
 * Maps the prize tax remote config that Gson reads from JSON: a list of periods, each with an
 * optional expiry timestamp and its titled tax values.
 */
package ua.zenvazo.mvp.model.entity.remote_config

import com.google.gson.annotations.SerializedName

data class TicketPrizeTax(
    @SerializedName("taxes_period") val taxesPeriod: List<TaxesPeriod>
) {
    /**
     * If the JSON has no expired_date key, Gson leaves expiredData null.
     */
    data class TaxesPeriod(
        @SerializedName("expired_date") val expiredData: Long?,
        @SerializedName("taxes") val taxes: List<Tax>,
    )
    data class Tax(
        @SerializedName("title") val title: String,
        @SerializedName("value") val value: Float
    )
}
