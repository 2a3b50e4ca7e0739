/*
 * Delegates to TournamentRepo, sends every result to resultFlow, and updates the matching state
 * flow only when the result has the expected subtype.
 */
package com.norrovo.app.shared.promo.tournaments

class TournamentViewModelImpl(private val tournamentRepo: TournamentRepo) : TournamentViewModel() {

    override suspend fun getTournaments(loadNext: Boolean) {
        val result = tournamentRepo.getTournaments(loadNext)
        resultFlow.emit(result)
        // Any other result reaches observers only through resultFlow and leaves the current list
        // as it was.
        if (result is TournamentResult.GetTournaments) {
            tournaments.emit(result.tournaments)
        }
    }

    /**
     * Runs in its own loading block because, unlike getTournaments, no base-class wrapper calls
     * it.
     */
    override fun getTournament(psevd: String) = loading {
        val result = tournamentRepo.getTournament(psevd)
        resultFlow.emit(result)
        if (result is TournamentResult.GetTournament) {
            tournament.emit(result.tournament)
        }
    }

}
