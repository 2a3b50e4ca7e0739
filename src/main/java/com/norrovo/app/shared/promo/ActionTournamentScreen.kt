package com.norrovo.app.shared.promo

import kotlinx.serialization.Serializable

/**
 * PromoTab must itself be serializable for this class to serialize.
 */
@Serializable
data class ActionTournamentScreen(
    val tab: PromoTab
) {
}
