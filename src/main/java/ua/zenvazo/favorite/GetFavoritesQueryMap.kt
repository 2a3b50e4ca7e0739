/*
 * String map of query parameters with typed properties over the "game", "perpage" and "page" keys.
 */
package ua.zenvazo.favorite

import com.norrovo.app.shared.game.GameId
import java.util.HashMap

class GetFavoritesQueryMap: HashMap<String, String>() {

    /**
     * A missing or unmatched game falls back to the GameId named UNKNOWN.
     */
    var gameId: GameId
        get() = get("game").let { id -> GameId.values().find { it.json == id } }
            ?: GameId.values().first { it.name == "UNKNOWN" }
        set(value) = set("game", value.json)

    var perPage: Int
        get() = get("perpage")?.toInt() ?: 0
        set(value) = set("perpage", value.toString())

    var page: Int
        get() = get("page")?.toInt() ?: 0
        set(value) = set("page", value.toString())
}
