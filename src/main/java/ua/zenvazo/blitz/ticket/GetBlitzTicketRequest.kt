/*
 * Holds request parameters as a string map, with typed properties that read and write the "from",
 * "to", "perpage" and "page" keys.
 */
package ua.zenvazo.blitz.ticket

import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.time

class GetBlitzTicketRequest : HashMap<String, String>() {
    var dateFrom: Long
        get() = this["from"]?.time("dd-MM-yyyy", LOCALE_ENG) ?: 0L
        set(value) {
            // Values of zero or less are ignored, so any earlier "from" entry stays. The getter
            // returns 0 when the key is absent. Only the date is stored, in dd-MM-yyyy form, so
            // the time of day in the value is lost.
            if (value > 0) {
                this["from"] = value.date().formatted("dd-MM-yyyy", LOCALE_ENG)
            }
        }
    var dateTo: Long
        get() = this["to"]?.time("dd-MM-yyyy", LOCALE_ENG) ?: 0L
        set(value) {
            if (value > 0) {
                this["to"] = value.date().formatted("dd-MM-yyyy", LOCALE_ENG)
            }
        }
    var perPage: Int
        get() = this["perpage"]?.toInt() ?: 0
        set(value) {
            this["perpage"] = value.toString()
        }
    var page: Int
        get() = this["page"]?.toInt() ?: 0
        set(value) {
            this["page"] = value.toString()
        }
}
