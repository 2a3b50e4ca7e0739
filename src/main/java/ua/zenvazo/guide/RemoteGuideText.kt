/*
 * Gson shape of a text section made of styled fragments. toTextGuide copies each fragment's value,
 * decoration and hyperlink into a TextGuideValue, keeping their order.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName

data class RemoteGuideText(
    @SerializedName("content") val values: List<RemoteGuideTextValue>,
    @SerializedName("order") override val order: Int,
) : Ordered {
    fun toTextGuide(): TextGuide {
        return TextGuide(values.map {
            TextGuideValue(
                it.value,
                it.decoration,
                it.hyperlink
            )
        })
    }
}
