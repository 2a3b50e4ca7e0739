package com.norrovo.app.shared.promo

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

/** The drawer's promotions and tournaments list the backend's promotions. */
@RunWith(RobolectricTestRunner::class)
class ActionTournamentScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer()
    private val url = server.start()

    @After
    fun stop() { closeHome(); server.shutdown() }

    @Test
    fun promotionsAreListed() {
        compose.openHome(url, ActionTournamentGraph)
        compose.waitForText("Турніри", "Подвійний КЄНО", "Бонус вихідного дня")
    }
}
