/*
 * Reads the current psevd from the tournament repo, returning an empty string when the result is
 * not GetCurrentPsevd.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.promo.tournaments.TournamentResult

private suspend fun BlitzRepo.getCurrentPsevdJob(): String {
        val result = this.currentTournamentRepo.getCurrentPsevd()
        return if (result is TournamentResult.GetCurrentPsevd) {
            result.psevd
        } else {
            ""
        }
    }
