/*
 * Defines the sealed set of outcomes that blitz operations return as BaseResult values, one
 * subtype per operation, so callers can branch on them exhaustively. Fetch and filter results
 * carry their data, while the add and remove favorite outcomes are plain objects that only signal
 * success.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzFavorite
import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.core.BaseResult
import ua.zenvazo.blitz.ticket.BlitzTicket
import ua.zenvazo.blitz.ticket.InstantTicket

sealed interface BlitzResult : BaseResult {
    data class GetGames(val games: List<BlitzGame>) : BlitzResult

    data class GetFavorites(val games: List<BlitzFavorite>) : BlitzResult

    data object AddFavoriteGame : BlitzResult

    data object RemoveFavoriteGame : BlitzResult

    /**
     * The game is nullable, so callers must handle a lookup that yields no game.
     */
    data class FindGame(val game: BlitzGame?) : BlitzResult

    data class GetBlitzTop(val blitzTop: BlitzTop) : BlitzResult

    data class GetInstantTickets(val tickets: List<InstantTicket>): BlitzResult

    data class GetBlitzTickets(val tickets: List<BlitzTicket>): BlitzResult

    data class ApplyFilters(val games: List<BlitzGame>) : BlitzResult

    data class GetAllGames(val allGames: BlitzAllGames) : BlitzResult
}
