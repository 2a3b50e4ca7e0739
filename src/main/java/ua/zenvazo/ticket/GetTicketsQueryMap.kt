/*
 * Typed view over a string map of query parameters for a ticket list request: each property reads
 * and writes one key, parsing on get and formatting on set, so the map itself carries the
 * parameters. Absent keys read back as UNKNOWN or 0.
 */
package ua.zenvazo.ticket

import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.time

class GetTicketsQueryMap: HashMap<String, String>() {

    var ticketStatus: TicketStatus
        get() = get("type")?.toTicketStatus()
            ?: TicketStatus.UNKNOWN
        set(value) {
            put("type", value.toRemoteString())
        }

    var gameId: GameId
        get() = GameId.entries
            .firstOrNull { it.json == get("game") }
            ?: GameId.entries.first { it.name == "UNKNOWN" }
        set(value) {
            put("game", value.json)
        }

    var dateFrom: Long
        get() = get("from")?.let { it.time("dd-MM-yyyy", LOCALE_ENG) }?: 0L
        set(value) {
            // Zero or negative values are not written, so any earlier value for the key stays in
            // place.
            if (value > 0) {
                // Only the calendar day is kept in the stored text.
                put("from", value.date().formatted("dd-MM-yyyy", LOCALE_ENG))
            }
        }

    var dateTo: Long
        get() = get("to")?.let { it.time("dd-MM-yyyy", LOCALE_ENG) }?: 0L
        set(value) {
            if (value > 0) {
                put("to", value.date().formatted("dd-MM-yyyy", LOCALE_ENG))
            }
        }

    var perPage: Int
        get() = get("perpage")?.toIntOrNull()?: 0
        set(value) {
            put("perpage", value.toString())
        }

    var page: Int
        get() = get("page")?.toIntOrNull()?: 0
        set(value) {
            put("page", value.toString())
        }

    var orderId: Int
        get() = get("order")?.toIntOrNull()?: 0
        set(value) {
            // Zero leaves the key unset or unchanged, matching the getter's 0 default.
            if (value != 0) {
                put("order", value.toString())
            }
        }
}
