/*
 * Lists the sections that make up one game's guide.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName

data class RemoteGuideMobile (
    @SerializedName("sections")
    val sections: List<RemoteGuideSection>
)
