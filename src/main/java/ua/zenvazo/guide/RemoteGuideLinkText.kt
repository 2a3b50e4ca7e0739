/*
 * An ordered group of texts sharing one type. Converting it maps each child text through
 * toTextGuide and keeps the list order.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName

data class RemoteGuideLinkText (
    @SerializedName("order")
    override val order: Int,
    @SerializedName("type")
    val type: LinkTextGuideType,
    @SerializedName("values")
    val values: List<RemoteGuideText>
) : Ordered {
    fun toLinkTextGuide() =
        LinkTextGuide(type, values.map { it.toTextGuide() })
}
