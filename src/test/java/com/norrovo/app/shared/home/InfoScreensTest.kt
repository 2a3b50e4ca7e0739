package com.norrovo.app.shared.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.norrovo.app.shared.settings.SettingsGraph
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.zenvazo.closeHome
import ua.zenvazo.openHome
import ua.zenvazo.stubserver.StubServer
import ua.zenvazo.waitForText

/** The drawer's settings, about and support screens open with their content. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer()
    private val url = server.start()

    @After
    fun stop() { closeHome(); server.shutdown() }

    @Test
    fun settingsShowThemeLanguageAndVersion() {
        compose.openHome(url, SettingsGraph)
        compose.waitForText("Тема додатку", "Українська", "УНЛ 0.144")
    }

    @Test
    fun aboutTellsWhatTheAppIs() {
        compose.openHome(url, AboutScreen)
        compose.waitForText("Про компанію", "національний оператор лотерей")
    }

    @Test
    fun supportGivesTheContacts() {
        compose.openHome(url, SupportScreen)
        compose.waitForText("Онлайн підтримка", "support@company.example")
    }
}
