/*
 * One guide section with a headline, an order, an optional background colour string and content
 * lists. Each list is null when the JSON omits it, so readers must null-check it before use.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName

data class RemoteGuideSection (
    @SerializedName("bgcolor")
    val bgcolor: String? = null,
    @SerializedName("headline")
    val headline: String,
    @SerializedName("images")
    val images: List<RemoteGuideImage>?,
    @SerializedName("linkedTexts")
    val linkedTexts: List<RemoteGuideLinkText>?,
    @SerializedName("order")
    val order: Int,
    @SerializedName("tables")
    val tables: List<RemoteGuideTable>?,
    @SerializedName("texts")
    val texts: List<RemoteGuideText>?,
    @SerializedName("videos")
    val videos: List<RemoteGuideVideo>?
)
