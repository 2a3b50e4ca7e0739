/*
 * A serializable choice between the action tab and the tournament tab.
 */
package com.norrovo.app.shared.promo

import kotlinx.serialization.Serializable

@Serializable
enum class PromoTab {
	ACTION,
	TOURNAMENT
}
