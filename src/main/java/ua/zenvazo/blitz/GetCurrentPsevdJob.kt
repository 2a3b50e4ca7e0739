/*
 * Fetches the current psevd through currentTournamentRepo, giving an empty string for any result
 * other than GetCurrentPsevd.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.promo.tournaments.CurrentTournamentRepo
import com.norrovo.app.shared.promo.tournaments.TournamentResult

suspend fun BlitzRepo.getCurrentPsevdJob(): String {
    return when (val res = currentTournamentRepo.getCurrentPsevd()) {
        is TournamentResult.GetCurrentPsevd -> res.psevd
        else -> ""
    }
}
