/*
 * Wraps a TournamentViewModel as a no-argument function, and each call forwards to its loadNext.
 */
package com.norrovo.app.shared.promo

import com.norrovo.app.shared.promo.tournaments.TournamentViewModel

private class TournamentTabContentLoadNext(
    private val tournamentViewModel: TournamentViewModel,
) : () -> Unit {

    override fun invoke() {
        tournamentViewModel.loadNext()
    }
}
