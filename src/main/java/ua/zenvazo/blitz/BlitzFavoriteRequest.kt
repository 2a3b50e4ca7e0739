/*
 * Request body holding one game id, which Gson writes under the key game_id.
 */
package ua.zenvazo.blitz

import com.google.gson.annotations.SerializedName

data class BlitzFavoriteRequest(
    @SerializedName("game_id")
    val gameId: String
)
