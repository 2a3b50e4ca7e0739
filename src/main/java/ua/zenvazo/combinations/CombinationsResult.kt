/*
 * Results of combination operations; its one case carries the created game tickets.
 */
package ua.zenvazo.combinations

import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameTicket

sealed interface CombinationsResult: BaseResult {
    data class CreateGameTickets(val gameTickets: List<GameTicket>) : CombinationsResult
}
