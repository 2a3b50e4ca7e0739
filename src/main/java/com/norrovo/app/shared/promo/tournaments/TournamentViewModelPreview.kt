/*
 * No-op subclass whose flows keep their initial empty list and null values.
 */
package com.norrovo.app.shared.promo.tournaments

class TournamentViewModelPreview : TournamentViewModel() {
    override suspend fun getTournaments(loadNext: Boolean) {}
    override fun getTournament(psevd: String) {}
}
