/*
 * Holds one blitz draw's timing, deserialized by Gson from game_id, draw_id and draw_time. The
 * logo, timer text and selection flag are extra mutable fields with defaults.
 */
package ua.zenvazo.mvp.model.entity.screen.blitz

import com.google.gson.annotations.SerializedName

data class BlitzDrawTimer(
    @SerializedName("game_id")
    val gameId: Long,
    @SerializedName("draw_id")
    val drawId: Long,
    @SerializedName("draw_time")
    var millisToNextGame: Long,
    var gameLogo: String? = null,
    var timer: String = "",
    var isSelected: Boolean = false
)
