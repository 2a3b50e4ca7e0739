package ua.zenvazo.utils

import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.toGameIdInt
import ua.zenvazo.mvp.model.entity.screen.Loto3CombinationType

/**
 * Cart values the add-tickets form needs: the numeric game id and the loto3 bet type.
 */
object CartUtils {
    /**
     * The game code ("keno", "loto3", …) as its numeric id; an unknown code gives 0.
     */
    fun getGameId(lottery: String): Int =
        (GameId.entries.firstOrNull { it.json == lottery } ?: GameId.UNKNOWN).toGameIdInt().jsonInt

    /**
     * System wins over the other flags; no type (another lottery) counts as accuracy.
     */
    fun getLoto3CombinationType(type: Loto3CombinationType?): Int = when {
        type == null -> Loto3CombinationTypeValue.ACCURACY
        type.system -> Loto3CombinationTypeValue.SYSTEM
        type.arbitrary && type.accuracy -> Loto3CombinationTypeValue.ACCURACY_AND_ARBITRARY
        type.accuracy -> Loto3CombinationTypeValue.ACCURACY
        else -> Loto3CombinationTypeValue.ARBITRARY
    }
}
