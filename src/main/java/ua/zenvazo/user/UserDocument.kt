/*
 * Identity document kinds, each paired with the JSON string it exposes through JsonEnum.
 */
package ua.zenvazo.user

import com.norrovo.app.shared.json.JsonEnum

enum class UserDocument(override val json: String) : JsonEnum {
    UNKNOWN(""),
    INTERNAL_PASSPORT("internal-passport"),
    FOREIGN_PASSPORT("foreign-passport")
}
