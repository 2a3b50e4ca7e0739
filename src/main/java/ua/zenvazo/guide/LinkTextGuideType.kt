/*
 * Link text section kinds, each constant carrying the JSON value it maps to.
 */
package ua.zenvazo.guide

import com.norrovo.app.shared.json.JsonEnum

enum class LinkTextGuideType(override val json: String) : JsonEnum {
    UNKNOWN(""),
    LIST("list")
}
