/*
 * A tournament promo decoded by Gson: options and the ticket start and end strings come from JSON,
 * while results, games and addGames are marked @Transient, so Gson skips them and they stay null
 * or empty until code sets them.
 */
package com.norrovo.app.shared.promo.tournaments

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.promo.RemotePromo
import kotlin.jvm.Transient

class RemoteTournament(
    @SerializedName("options")
    val options: RemoteTournamentOptions? = null,

    @SerializedName("ticket_date_start")
    val ticketStartDate: String = "",

    @SerializedName("ticket_date_end")
    val ticketEndDate: String = "",

    @Transient
    var results: RemoteTournamentResults? = null,

    @Transient
    val games: MutableList<BlitzGame> = arrayListOf(),

    @Transient
    val addGames: MutableList<BlitzGame> = arrayListOf(),
) : RemotePromo() {

    /**
     * RemotePromo's checks run first, then the options' own validation, only when options are
     * present.
     */
    override fun validate() {
        super.validate()
        options?.validate()
    }

}
