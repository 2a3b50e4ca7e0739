/*
 * Filters blitz games by a case-insensitive name search and by category, keeping the input order
 * and dropping games that fail either test.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzCategory
import com.norrovo.app.shared.blitz_games.BlitzFilter
import com.norrovo.app.shared.blitz_games.BlitzGame

internal fun applyFiltersJob(
        games: List<BlitzGame>,
        searchName: String,
        category: BlitzCategory
    ): BlitzResult.ApplyFilters {
        val filteredGames = games
            .mapNotNull { game ->
                // An empty search matches every game
                var result = searchName.isEmpty() || game.lotteryName.lowercase()
                    .contains(searchName.lowercase())
                // FAVORITE and INTUITION each add one more condition; any other category adds
                // none.
                if (category == BlitzCategory.FAVORITE) {
                    result = result && game.favorite
                }
                if (category == BlitzCategory.INTUITION) {
                    // A game with a null filter list never passes INTUITION.
                    result = result && game.filters?.contains(BlitzFilter.INTUITION) ?: false
                }
                if (result) game else null
            }
        return BlitzResult.ApplyFilters(filteredGames)
    }
