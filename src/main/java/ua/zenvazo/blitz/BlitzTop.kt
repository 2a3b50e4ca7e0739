/*
 * Gson fills four id lists from the betCount, betSum, winCount and winSum keys, and each list
 * defaults to empty.
 */
package ua.zenvazo.blitz

import com.google.gson.annotations.SerializedName

data class BlitzTop(
    @SerializedName("betCount") val betCountIds: List<String> = emptyList(),
    @SerializedName("betSum") val betSumIds: List<String> = emptyList(),
    @SerializedName("winCount") val winCountIds: List<String> = emptyList(),
    @SerializedName("winSum") val winSumIds: List<String> = emptyList(),
)
