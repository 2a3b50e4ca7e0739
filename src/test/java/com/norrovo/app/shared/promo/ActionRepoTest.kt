package com.norrovo.app.shared.promo

import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.modules.provideUnlService
import com.norrovo.app.shared.promo.action.ActionRepo
import com.norrovo.app.shared.promo.action.ActionResult
import com.norrovo.app.shared.startStub
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ActionRepoTest {
    private val server = startStub()
    private val repo = ActionRepo(provideUnlService(), Pager(20))

    @After
    fun stop() = server.shutdown()

    @Test
    fun promotionsAreListedAndOpenWithTheirBlocks() = runBlocking {
        val actions = (repo.getActions(false) as ActionResult.GetActions).actions
        assertEquals(listOf("double-keno", "weekend-bonus"), actions.map { it.psevd })
        assertEquals(PromoStatus.FINISHED, actions.last().status)

        val details = (repo.getActionDetails("double-keno") as ActionResult.GetActionDetails).actionDetails
        assertEquals(listOf("Умови", "Нагорода"), details.map { it.subtitle })
    }

    @Test
    fun aPaperTicketIsRegisteredOnceAndTheWinnersAreListed() = runBlocking {
        val custom = repo.getCustomActionDetails("lucky-ticket") as ActionResult.GetCustomActionDetails
        assertEquals(31, custom.actionId)
        assertTrue(custom.options.fioRequired)
        assertEquals(listOf(listOf(101), listOf(102)), custom.paperGames.map { it.gameNumbers })

        val first = repo.registerTicket(31, "101000000000123", "+380501234567", "ivan@example.com", "Іван Петренко") as ActionResult.RegisterTicket
        assertTrue(first.success)
        val again = repo.registerTicket(31, "101000000000123", "+380501234567", null, "Іван Петренко") as BaseResult.Error
        assertEquals("Цей білет вже зареєстровано", again.remoteMessage)

        val winners = (repo.getPromoWinners("31") as ActionResult.GetPromoWinners).winners
        assertEquals(1, winners.size)
    }

    @Test
    fun aPromotionIsInProgressOnItsLastDay() {
        val promo = RemotePromo(dateEnd = SimpleDateFormat("yyyy-MM-dd").format(Date())).apply { validate() }
        assertEquals(PromoStatus.IN_PROGRESS, promo.status)
    }
}
