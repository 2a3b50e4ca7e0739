/*
 * Gson shape of one row title, with background and text colour strings and a label.
 * RemoteGuideTable turns it into a TableCellGuide.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName

data class RemoteGuideTableRow(
    @SerializedName("bgcolor") val bgcolor: String,
    @SerializedName("color") val color: String,
    @SerializedName("value") val value: String,
)
