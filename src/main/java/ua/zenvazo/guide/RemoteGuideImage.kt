/*
 * An ordered guide image with an optional title and dark-theme URL, which can be turned into an
 * ImageGuide.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName

data class RemoteGuideImage (
    @SerializedName("order")
    override val order: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String,
    @SerializedName("url_dark")
    val urlDark: String?,
) : Ordered {
    /**
     * The index comes from the caller; this class does not track its own position.
     */
    fun toImageGuide(index: Int) =
        ImageGuide(title, url, urlDark, index)
}
