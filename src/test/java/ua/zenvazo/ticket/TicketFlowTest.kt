package ua.zenvazo.ticket

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.modules.provideGson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ua.zenvazo.order.OrderRepo
import ua.zenvazo.order.OrderResult
import ua.zenvazo.order.OrderService
import ua.zenvazo.stubserver.DEMO_EMAIL
import ua.zenvazo.stubserver.DEMO_PASSWORD
import ua.zenvazo.stubserver.StubServer

/** My tickets, orders and the ticket check, through the app's repos against the stand-in backend. */
class TicketFlowTest {
    private val server = StubServer()
    private val baseUrl = server.start()

    @After
    fun stop() = server.shutdown()

    private fun post(path: String, body: Any, token: String? = null): String = OkHttpClient().newCall(Request.Builder()
        .url(baseUrl + path).apply { token?.let { header("Authorization", "Bearer $it") } }
        .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()

    // the Retrofit setup of initUnlClient, with the bearer header AuthInterceptor adds
    private fun retrofit(token: String?) = Retrofit.Builder().baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { header("Authorization", "Bearer $it") } }.build())
        }.build())
        .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(provideGson())).build()

    /** Logs in as the demo user and pays two Maxima lines from the balance. */
    private fun buyTickets(): String {
        val token = JsonParser.parseString(post("login", mapOf("login" to DEMO_EMAIL, "password" to DEMO_PASSWORD)))
            .asJsonObject["token"].asString
        val lines = listOf(listOf(1, 2, 3, 4, 5), listOf(10, 11, 12, 13, 14))
        post("addtickets", mapOf("tickets" to lines.map { mapOf("game" to "maxima", "combinations" to listOf(mapOf("combination" to it))) }), token)
        post("pay", mapOf("method" to 2), token)
        return token
    }

    @Test
    fun paidTicketsShowInMyTicketsAndOrders() = runBlocking {
        val token = buyTickets()
        val tickets = TicketRepo(retrofit(token).create(TicketService::class.java))
            .getTickets(loadNext = false, ticketStatus = TicketStatus.UNKNOWN) as TicketResult.GetTickets
        assertEquals(2, tickets.tickets.size)
        assertTrue(tickets.tickets.all { it.status == TicketStatus.WAITING_GAME })

        val orders = OrderRepo(retrofit(token).create(OrderService::class.java), retrofit(token).create(TicketService::class.java), Pager(20), Pager(20))
        val order = (orders.getOrders(false, 0, 0) as OrderResult.GetOrders).orders.single()
        assertEquals(2, order.ticketCount)
        assertEquals(2, (orders.getTickets(false, order.id) as OrderResult.GetTickets).tickets.size)
    }

    @Test
    fun checkAfterTheDrawTellsWinFromLose() = runBlocking {
        val repo = TicketRepo(retrofit(buyTickets()).create(TicketService::class.java))
        server.holdDraw("maxima", listOf(1, 2, 3, 40, 41))
        val mine = (repo.getTickets(loadNext = false, ticketStatus = TicketStatus.UNKNOWN) as TicketResult.GetTickets).tickets
        val checks = mine.map { repo.checkTicket(it.ticketNumber) as TicketResult.CheckTicket }
        assertEquals(setOf(TicketStatus.WIN, TicketStatus.LOSE), checks.map { it.ticketStatus }.toSet())
        assertEquals(50.0, checks.first { it.ticketStatus == TicketStatus.WIN }.ticketWin, 0.0)
    }

    @Test
    fun ticketsNeedTheSession() = runBlocking {
        val result = TicketRepo(retrofit(null).create(TicketService::class.java)).getTickets(loadNext = false, ticketStatus = TicketStatus.UNKNOWN)
        assertEquals(ErrorType.NOT_AUTHORIZED, (result as BaseResult.Error).type)
    }
}
