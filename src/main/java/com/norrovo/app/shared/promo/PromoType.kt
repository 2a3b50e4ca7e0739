/*
 * Lists the promo kinds, each tied to its JSON string; UNKNOWN uses the empty string.
 */
package com.norrovo.app.shared.promo

import com.norrovo.app.shared.json.JsonEnum

enum class PromoType(override val json: String) : JsonEnum {
	UNKNOWN(""),
	ACTION("action"),
	CUSTOM("custom"),
	FULL("full"),
	TOURNAMENT("tournament")
}
