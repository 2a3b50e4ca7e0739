/*
 * Stores each game's saved combinations in SharedPreferences as JSON, one entry per game. Writes
 * convert each UiCombination to a LocalCombination before serialising, and reads convert them
 * back. Removal works for one game or for every GameId entry.
 */
package ua.zenvazo.combinations

import android.content.SharedPreferences
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.core.BasePreferences
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.LocalCombination
import com.norrovo.app.shared.game.UiCombination
import timber.log.Timber

class CombinationsPreferences(
    preferences: SharedPreferences,
) : BasePreferences(preferences) {

    private object Keys {
        const val COMBINATIONS = "COMBINATIONS"
    }

    /**
     * Each key joins the enum name with a fixed suffix: a game named ABC is stored under
     * ABC_COMBINATIONS.
     */
    private fun getCombinationsKey(gameId: GameId) = "${gameId.name}_${Keys.COMBINATIONS}"

    fun setCombinations(gameId: GameId, combinations: List<UiCombination>) {
        val key = getCombinationsKey(gameId)
        val localCombinations = combinations.map(UiCombination::toLocalCombination)
        setJson(key, localCombinations)
    }

    fun getCombinations(gameId: GameId): List<UiCombination> {
        val key = getCombinationsKey(gameId)
        val localCombinations: List<LocalCombination> = try {
            val json = preferences.getString(key, null)

            if (json == null) {
                emptyList()
            } else {
                // The TypeToken keeps the full List<LocalCombination> type, which erasure would
                // otherwise drop, so Gson builds LocalCombination elements rather than generic
                // maps.
                val listCombinationType = object : TypeToken<List<LocalCombination>>() {}.type

                gson.fromJson<List<LocalCombination>>(json, listCombinationType)!!
            }
        } catch (e: JsonSyntaxException) {
            Timber.e(e)
            emptyList()
        }

        return localCombinations.map { it.toUiCombination() }
    }

    fun removeCombinations(gameId: GameId) {
        val key = getCombinationsKey(gameId)
        remove(key)
    }

    fun removeAllCombinations() {
        GameId.entries.forEach { gameId ->
            removeCombinations(gameId)
        }
    }
}
