package ua.zenvazo.limit

import com.norrovo.app.shared.json.JsonEnum

/**
 * Period of a limit as the server names it in "spending_limit_date_str" and takes in "period".
 */
enum class LimitPeriod(override val json: String) : JsonEnum {
    UNKNOWN(""),
    DAY("day"),
    WEEK("week"),
    MONTH("month")
}
