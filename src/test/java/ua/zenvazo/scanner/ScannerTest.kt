package ua.zenvazo.scanner

import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.locale.LanguageRepo
import com.norrovo.app.shared.locale.LocaleManager
import com.norrovo.app.shared.locale.LocalePreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.zenvazo.blitz.StubApi

@RunWith(RobolectricTestRunner::class)
class ScannerTest {
    private val api = StubApi()

    @After
    fun stop() = api.server.shutdown()

    private fun repo() = ScannerRepo(
        api.service(),
        LocaleManager(LocalePreferences(RuntimeEnvironment.getApplication().getSharedPreferences("test", 0)), LanguageRepo(api.service()))
    )

    @Test
    fun paperTicketNumberEnteredByHandIsChecked() = runBlocking {
        val win = repo().checkBlitzTicket("101000000000015") as ScannerResult.CheckBlitzTicket
        assertEquals(ScannerTicketStatus.WIN, win.status)
        assertEquals(50.0, win.prize.win, 0.001)
        assertEquals(win.prize.win - win.prize.tax - win.prize.warTax, win.prize.paid, 0.001)
        assertEquals(ScannerTicketStatus.LOSE, (repo().checkBlitzTicket("101000000000023") as ScannerResult.CheckBlitzTicket).status)
        // a number that was never sold is refused
        assertEquals(ErrorType.SCAN_BLITZ_TICKET_NOT_SOLD, (repo().checkBlitzTicket("101000000000999") as BaseResult.Error).type)
    }

    @Test
    fun ticketNumberRulesPerType() {
        assertTrue("101000000000015".isTicketNumberValid(TicketType.BLITZ))
        assertFalse("10100000000001".isTicketNumberValid(TicketType.BLITZ))
        assertFalse("101000000000015".isTicketNumberValid(TicketType.LOTTERY))
        val lottery = "ABC123456781234567".toTicketNumber(TicketType.LOTTERY)
        assertEquals("ABC-12345678-1234567", lottery)
        assertTrue(lottery.isTicketNumberValid(TicketType.LOTTERY))
        assertEquals("101000000000015", "1010000000000159".trimTicketNumber(TicketType.BLITZ))
    }
}
