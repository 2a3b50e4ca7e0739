package ua.zenvazo.scanner

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.zenvazo.closeHome
import ua.zenvazo.openHome
import ua.zenvazo.stubserver.StubServer
import ua.zenvazo.waitForText

/** The drawer's ticket check opens with its tabs and the manual entry of a ticket's code. */
@RunWith(RobolectricTestRunner::class)
class ScannerScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer()
    private val url = server.start()

    @After
    fun stop() { closeHome(); server.shutdown() }

    @Test
    fun ticketCheckOffersScanAndManualEntry() {
        compose.openHome(url, ScannerGraph)
        compose.waitForText("Тиражні лотереї", "Сканувати", "Перевірити")
    }
}
