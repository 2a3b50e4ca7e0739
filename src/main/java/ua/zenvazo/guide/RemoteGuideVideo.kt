/*
 * Gson shape of a video section. toVideoGuide keeps only url and leaves out order, which overrides
 * the Ordered member.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName

data class RemoteGuideVideo(
    @SerializedName("order") override val order: Int,
    @SerializedName("url") val url: String,
) : Ordered {
    fun toVideoGuide() = VideoGuide(url)
}
