/*
 * Gson-mapped root of the guide payload, holding at most one game guide per JSON key, with a
 * lookup from a GameId to its entry.
 */
package ua.zenvazo.guide

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.game.GameId

data class RemoteGuide (
    @SerializedName("superloto")
    val superloto: RemoteGuideGame? = null,
    @SerializedName("keno")
    val keno: RemoteGuideGame? = null,
    @SerializedName("maxima")
    val maxima: RemoteGuideGame? = null,
    @SerializedName("loto3")
    val loto3: RemoteGuideGame? = null,
    @SerializedName("loto636")
    val loto636: RemoteGuideGame? = null
) {
    /**
     * Returns null when the game's key was missing from the JSON. It also returns null for any
     * GameId not listed below, so callers cannot tell the two cases apart.
     */
    fun getGuideGame(gameId: GameId): RemoteGuideGame? {
        return when (gameId) {
            GameId.SUPERLOTO -> superloto
            GameId.KENO -> keno
            GameId.MAXIMA -> maxima
            GameId.LOTO3 -> loto3
            GameId.LOTO636 -> loto636
            else -> null
        }
    }
}
