/*
 * Serializable object whose type is used as the route of the promo navigation graph.
 */
package com.norrovo.app.shared.promo

import kotlinx.serialization.Serializable

@Serializable
data object ActionTournamentGraph {
}
