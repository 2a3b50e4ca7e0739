/*
 * Gson-mapped record of one sales point, holding its region, city, coordinates, name, address and
 * display text, plus an activity code.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

/**
 * No field has a default. Latitude and longitude stay as strings, and the JSON key activity is
 * read into the Int isHasSalesTomorrow.
 */
data class SalesPointsResponse(
        @SerializedName("region") val region: String,
        @SerializedName("city") val city: String,
        @SerializedName("lat") val lat: String,
        @SerializedName("long") val long: String,
        @SerializedName("name") val name: String,
        @SerializedName("address") val address: String,
        @SerializedName("paid") val paid: String,
        @SerializedName("tooltip") val tooltip: String,
        @SerializedName("activity") val isHasSalesTomorrow: Int

)
