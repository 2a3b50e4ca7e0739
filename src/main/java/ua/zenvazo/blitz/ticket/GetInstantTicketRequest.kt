/*
 * Instant-ticket query parameters live as string entries of this map, and the typed properties
 * below convert values to and from that text.
 */
package ua.zenvazo.blitz.ticket

import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.time

class GetInstantTicketRequest : HashMap<String, String>() {
    /**
     * Read back by parsing the stored dd-MM-yyyy text, so only the day survives; an absent entry
     * reads as 0.
     */
    var dateFrom: Long
        get() {
            return this["from"]?.run {
                time("dd-MM-yyyy", LOCALE_ENG)
            } ?: 0
        }
        set(value) {
            // Zero or negative values are ignored and leave any earlier entry in place.
            if (value > 0) {
                this["from"] = value.date().formatted(pattern = "dd-MM-yyyy", locale = LOCALE_ENG)
            }
        }
    var dateTo: Long
        get() {
            return this["to"]?.run {
                time("dd-MM-yyyy", LOCALE_ENG)
            } ?: 0
        }
        set(value) {
            if (value > 0) {
                this["to"] = value.date().formatted(pattern = "dd-MM-yyyy", locale = LOCALE_ENG)
            }
        }
    var perPage: Int
        get() {
            // A missing entry reads as 0.
            return this["perpage"]?.toInt() ?: 0
        }
        set(value) {
            this["perpage"] = value.toString()
        }
    var page: Int
        get() {
            return this["page"]?.toInt() ?: 0
        }
        set(value) {
            this["page"] = value.toString()
        }
}
