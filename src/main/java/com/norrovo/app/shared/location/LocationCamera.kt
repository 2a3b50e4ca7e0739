/*
 * Gson-mapped camera state for the map that converts into a Google Maps CameraPosition.
 */
package com.norrovo.app.shared.location

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

// Serialized camera state that can be converted directly to the Maps CameraPosition type.
data class LocationCamera(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("zoom")
    val zoom: Float,
    @SerializedName("tilt")
    val tilt: Float,
    @SerializedName("bearing")
    val bearing: Float,
) {
    /**
     * Arguments follow CameraPosition's positional order: target, zoom, tilt, bearing. Swapping
     * the three floats would still compile but would misplace the camera.
     */
    fun toCameraPosition(): CameraPosition = CameraPosition(
        LatLng(latitude, longitude),
        zoom,
        tilt,
        bearing,
    )
}
