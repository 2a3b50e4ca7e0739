/*
 * Reads the current psevd from the tournament repository, returning an empty string when the
 * result is not GetCurrentPsevd.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.promo.tournaments.TournamentResult

internal suspend fun currentPsevdJob(repo: BlitzRepo): String {
    val currentPsevdResult = repo.currentTournamentRepo.getCurrentPsevd()
    return if (currentPsevdResult is TournamentResult.GetCurrentPsevd) {
        currentPsevdResult.psevd
    } else {
        ""
    }
}
