/*
 * Gson shape of one body cell of the table. Both colours are later parsed with color, and chance
 * may be null and passes through unchanged.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName

data class RemoteGuideTableValue(
    @SerializedName("bgcolor") val bgcolor: String,
    @SerializedName("color") val color: String,
    @SerializedName("value") val value: String,
    @SerializedName("chance") val chance: String?,
)
