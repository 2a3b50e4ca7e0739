/*
 * Text styling options, each carrying the string it exposes through JsonEnum's json.
 */
package ua.zenvazo.guide

import com.norrovo.app.shared.json.JsonEnum

enum class TextGuideDecoration(override val json: String) : JsonEnum {
    UNKNOWN(""),
    BOLD("bold")
}
