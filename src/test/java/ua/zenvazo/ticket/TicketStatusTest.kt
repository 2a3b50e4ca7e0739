package ua.zenvazo.ticket

import com.norrovo.app.shared.api.data.HttpCode
import org.junit.Assert.assertEquals
import org.junit.Test

/** Status mapping: server ticket states, check codes and the tab filter sent back. */
class TicketStatusTest {
    @Test
    fun serverStatusesCheckCodesAndFilterMapBothWays() {
        assertEquals(TicketStatus.WIN_RECEIVED, "paid".toTicketStatus())
        assertEquals(TicketStatus.WAITING_GAME, "waiting".toTicketStatus())
        assertEquals(TicketStatus.UNKNOWN, "Waiting".toTicketStatus())
        assertEquals(TicketStatus.BIG_WIN, HttpCode.BIG_WIN.toTicketStatus())
        assertEquals(TicketStatus.LOSE, HttpCode.ALREADY_PAID.toTicketStatus())
        // the unchecked tab asks for "notchecked" and all lose states share one filter
        assertEquals("notchecked", TicketStatus.UNCHECKED.toRemoteString())
        assertEquals("lose", TicketStatus.LOSE_YET.toRemoteString())
        assertEquals("all", TicketStatus.UNKNOWN.toRemoteString())
    }
}
