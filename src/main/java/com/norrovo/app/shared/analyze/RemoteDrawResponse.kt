/*
 * Models a reply that Gson reads from JSON, holding the user's digits, bonus ball, prize total,
 * result text and RemoteDraw entries, each with a default. validate() runs every draw's validate
 * and returns this same instance, so it can be chained.
 */
package com.norrovo.app.shared.analyze

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class RemoteDrawResponse(
  @SerializedName(value = "count") val count: Int = 0,
  @SerializedName(value = "userDigits")
  @JsonAdapter(UserDigitsAdapter::class) val userDigits: List<Int> = emptyList(),
  @SerializedName(value = "userBonusBall") val userBonusBall: Int = 0,
  @SerializedName(value = "totalPrize") val totalPrice: Double = 0.0,
  @SerializedName(value = "result") val result: String = "",
  @SerializedName(value = "resultsDrawNum") val draws: List<RemoteDraw> = emptyList()
) {
  fun validate(): RemoteDrawResponse {
    draws.forEach { it.validate() }
    return this
  }
}
