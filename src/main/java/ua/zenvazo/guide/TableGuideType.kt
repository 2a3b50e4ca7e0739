/*
 * Kinds of table layout, each carrying the integer it exposes through JsonIntEnum's jsonInt.
 */
package ua.zenvazo.guide

import com.norrovo.app.shared.json.JsonIntEnum

enum class TableGuideType(override val jsonInt: Int) : JsonIntEnum {
    UNKNOWN(0),
    ONE_VALUE_PER_ROW(1),
    MULTIPLE_VALUES_PER_ROW(2),
    LOTO3(3),
    KENO(4)
}
