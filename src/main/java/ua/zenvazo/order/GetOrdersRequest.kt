/*
 * Order list query kept as a string map, whose typed properties read and write its from, to,
 * perpage and page entries.
 */
package ua.zenvazo.order

import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.time

class GetOrdersRequest : HashMap<String, String>() {
    /**
     * Stored as a dd-MM-yyyy day string, so only the calendar day is kept. A missing entry reads
     * as 0, and setting 0 or less leaves any earlier value in place.
     */
    var dateFrom: Long
        get() {
            return this["from"]?.time("dd-MM-yyyy") ?: 0L
        }
        set(value) {
            if (value > 0)
                this["from"] = value.date().formatted("dd-MM-yyyy")
        }

    var dateTo: Long
        get() {
            return this["to"]?.time("dd-MM-yyyy") ?: 0L
        }
        set(value) {
            if (value > 0)
                this["to"] = value.date().formatted("dd-MM-yyyy")
        }

    var perPage: Int
        get() {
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
