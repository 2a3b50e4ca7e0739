/*
 * Holds one draw that Gson reads from JSON, with numbers read through JsonObjectToListIntAdapter.
 * validate() changes this instance in place: it rewrites date through the yyyy-MM-dd and
 * dd.MM.yyyy patterns and sorts numbers.
 */
package com.norrovo.app.shared.analyze

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.json.JsonObjectToListIntAdapter
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.time

data class RemoteDraw(
  @SerializedName(value = "draw") val draw: Int,
  @SerializedName(value = "date")  var date: String,
  @SerializedName(value = "sum") val sum: Double,
  @SerializedName(value = "numbers")
  @JsonAdapter(JsonObjectToListIntAdapter::class) val numbers: MutableList<Int>,
  @SerializedName(value = "bonusBall") val bonusBall: Int
) {
  fun validate() {
    date = date.time("yyyy-MM-dd").date().formatted("dd.MM.yyyy")
    // Sorts in place, in ascending natural order.
    numbers.sort()
  }
}
