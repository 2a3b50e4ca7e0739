/*
 * Gson response body, with both fields null when absent.
 */
package ua.zenvazo.favorite

import com.google.gson.annotations.SerializedName

data class GetFavoritesResponse(
    @SerializedName("count") val count: Int?,
    @SerializedName("combinations") val favorites: List<RemoteFavorite>?
)
