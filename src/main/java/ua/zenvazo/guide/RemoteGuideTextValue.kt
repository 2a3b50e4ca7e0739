/*
 * Gson shape of one text fragment. The JSON key hyperlinkUrl fills hyperlink, which may be null.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName

data class RemoteGuideTextValue(
    @SerializedName("value") val value: String,
    @SerializedName("decoration") val decoration: TextGuideDecoration,
    @SerializedName("hyperlinkUrl") val hyperlink: String?,
)
