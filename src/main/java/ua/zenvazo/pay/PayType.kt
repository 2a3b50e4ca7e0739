/*
 * Payment kinds, each tied to the JSON string it serializes as.
 */
package ua.zenvazo.pay

import com.norrovo.app.shared.json.JsonEnum

enum class PayType(override val json: String) : JsonEnum {
    UNKNOWN(""),
    TICKETS("tickets"),
    BALANCE("balance")
}
