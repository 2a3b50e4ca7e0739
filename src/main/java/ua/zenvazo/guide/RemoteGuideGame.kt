/*
 * Holds one game's guide, read from the "rulesIOS" key.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName

data class RemoteGuideGame(
    @SerializedName("rulesIOS")
    val rules: RemoteGuideMobile
)
