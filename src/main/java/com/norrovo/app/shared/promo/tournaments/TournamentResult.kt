/*
 * Result types for tournament requests, each wrapping the data one request returns so observers
 * can branch on the subtype to read it.
 */
package com.norrovo.app.shared.promo.tournaments

import com.norrovo.app.shared.core.BaseResult

sealed interface TournamentResult : BaseResult {
    data class GetCurrentPsevd(val psevd: String) : TournamentResult
    data class GetTournaments(val tournaments: List<RemoteTournament>) : TournamentResult
    data class GetTournament(val tournament: RemoteTournament) : TournamentResult
    data class GetTournamentResults(val tournamentResults: RemoteTournamentResults) : TournamentResult
}
