/*
 * One game entry from the API: ball count, nested Combination, images, options, initial sum, name
 * and a position.
 */
package ua.zenvazo.mvp.model.entity.api.response.games

import com.google.gson.annotations.SerializedName

/**
 * Two identifiers arrive separately: the integer "game_id" becomes gameId and the string "id"
 * becomes id.
 */
data class Game(@SerializedName("balls")
                val balls: Int?,
                @SerializedName("combination")
                val combination: Combination?,
                @SerializedName("game_id")
                val gameId: Int?,
                @SerializedName("id")
                val id: String?,
                @SerializedName("images")
                val images: Images?,
                @SerializedName("initialSum")
                val initialSum: Int?,
                @SerializedName("name")
                val name: String?,
                @SerializedName("options")
                val options: Options?,
                @SerializedName("position")
                val position: Int?)
