/*
 * Gson shape of one column title: the text colour string and the label.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName

data class RemoteGuideTableColumn(
    @SerializedName("color") val color: String,
    @SerializedName("value") val value: String,
)
