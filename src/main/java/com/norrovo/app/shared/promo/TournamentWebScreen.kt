/*
 * Serializable screen value holding one string, psevd, which defaults to empty.
 */
package com.norrovo.app.shared.promo

import kotlinx.serialization.Serializable

@Serializable
data class TournamentWebScreen(
    val psevd: String = ""
)
