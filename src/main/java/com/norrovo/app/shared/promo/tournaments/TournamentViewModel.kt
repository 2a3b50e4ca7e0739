/*
 * Shared state for tournament screens; subclasses fill the two flows, which start as an empty list
 * and null.
 */
package com.norrovo.app.shared.promo.tournaments

import com.norrovo.app.shared.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class TournamentViewModel : BaseViewModel() {

    val tournaments = MutableStateFlow(listOf<RemoteTournament>())
    val tournament = MutableStateFlow<RemoteTournament?>(null)

    /**
     * refresh passes loadNext=false and loadNext passes true, each inside a different
     * BaseViewModel wrapper, refreshing or synchronized.
     */
    override fun refresh() = refreshing { getTournaments(false) }
    fun loadNext() = synchronized { getTournaments(true) }
    protected abstract suspend fun getTournaments(loadNext: Boolean)
    abstract fun getTournament(psevd: String)

}
