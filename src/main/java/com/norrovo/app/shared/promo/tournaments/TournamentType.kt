/*
 * Tournament kinds, each paired with the JSON string it maps to through JsonEnum.
 */
package com.norrovo.app.shared.promo.tournaments

import com.norrovo.app.shared.json.JsonEnum

enum class TournamentType(override val json: String) : JsonEnum {
    UNKNOWN(""),
    INTERNAL("internal"),
    EXTERNAL("external")
}
