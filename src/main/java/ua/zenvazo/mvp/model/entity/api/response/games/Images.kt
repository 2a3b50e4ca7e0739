/*
 * Gson reads the large and small JSON strings here; either may be null.
 */
package ua.zenvazo.mvp.model.entity.api.response.games

import com.google.gson.annotations.SerializedName

data class Images(
    @SerializedName("large")
    val large: String?,
    @SerializedName("small")
    val small: String?
)
