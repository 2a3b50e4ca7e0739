/*
 * A title and value pair read by Gson through the serialized names, with both defaulting to empty
 * strings.
 */
package com.norrovo.app.shared.promo.action

import androidx.compose.runtime.Stable
import com.google.gson.annotations.SerializedName

@Stable
data class WinnerDataItem(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("value")
    val value: String = "",
)
