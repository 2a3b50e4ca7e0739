/*
 * Gson request body naming a region and an optional city filter.
 */
package com.norrovo.app.shared.location

import com.google.gson.annotations.SerializedName

internal data class GetLocationsRequest(
    @SerializedName("region")
    val region: String,
    @SerializedName("city")
    val city: String? = null,
)
