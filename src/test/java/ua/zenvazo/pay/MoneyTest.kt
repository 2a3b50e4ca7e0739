package ua.zenvazo.pay

import androidx.credentials.CredentialManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.norrovo.app.shared.analytics.AnalyticsManager
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.DeviceManager
import com.norrovo.app.shared.core.DevicePreferences
import com.norrovo.app.shared.core.PAY_METHOD_ID_BALANCE
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.GameIdInt
import com.norrovo.app.shared.game.GameTicket
import com.norrovo.app.shared.game.RemoteCombination
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.locale.LanguageRepo
import com.norrovo.app.shared.locale.LanguageService
import com.norrovo.app.shared.locale.LocaleManager
import com.norrovo.app.shared.modules.provideLocalePreferences
import com.norrovo.app.shared.modules.provideSharedPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ua.zenvazo.auth.AuthInterceptor
import ua.zenvazo.auth.AuthPreferences
import ua.zenvazo.auth.AuthRepo
import ua.zenvazo.auth.AuthService
import ua.zenvazo.auth.google.CredentialPreferences
import ua.zenvazo.auth.google.GoogleAuthManager
import ua.zenvazo.balance.OtpChannel
import ua.zenvazo.limit.LimitPeriod
import ua.zenvazo.limit.LimitRepo
import ua.zenvazo.limit.LimitResult
import ua.zenvazo.limit.LimitService
import ua.zenvazo.shop.ShopRepo
import ua.zenvazo.shop.ShopResult
import ua.zenvazo.shop.ShopService
import ua.zenvazo.stubserver.DEMO_EMAIL
import ua.zenvazo.stubserver.DEMO_PASSWORD
import ua.zenvazo.stubserver.StubServer

/** Cart, payment, balance and limits through the app's repos, built as RepoModule builds them, on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class MoneyTest {
    private val server = StubServer()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = provideSharedPreferences(app).apply { edit().clear().commit() } // held across tests by the module

    // initUnlClient's setup: scalars before Gson, the auth interceptor adding the session token
    private val client = Retrofit.Builder().baseUrl(server.start())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(provideGson()))
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(AuthPreferences(prefs))).build())
        .build()
    private val analytics = AnalyticsManager(FirebaseAnalytics.getInstance(app))
    private val auth = AuthRepo(client.create(AuthService::class.java), AuthPreferences(prefs), DeviceManager(DevicePreferences(prefs)),
        GoogleAuthManager(app, CredentialManager.create(app), CredentialPreferences(prefs)), analytics)
    private val shop = ShopRepo(client.create(ShopService::class.java), auth)
    private val pay = PayRepo(client.create(PayService::class.java), auth, LocaleManager(provideLocalePreferences(app), LanguageRepo(client.create(LanguageService::class.java))), analytics, PayPreferences(prefs))

    private val ticket = GameTicket("1", GameIdInt.MAXIMA, 15, 0L,
        listOf(RemoteCombination(gameId = GameId.MAXIMA, balls = listOf(1, 2, 3, 4, 5), price = 15)))

    @Before
    fun login() = runBlocking<Unit> { auth.login(DEMO_EMAIL, DEMO_PASSWORD, false) }

    @After
    fun stop() = server.shutdown()

    private suspend fun balance() = (pay.getBalance() as PayResult.GetBalance).balance
    private suspend fun payCart(method: Int) = pay.pay("Олена", "Коваль", DEMO_EMAIL, false, method, emptyList())
    private fun page(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.string()

    @Test
    fun cartIsPaidFromTheBalance() = runBlocking {
        assertEquals(ShopResult.OrderTickets, shop.orderTickets(listOf(ticket, ticket)))
        val order = (shop.getOrder() as ShopResult.GetOrder).order
        assertEquals(2, order.tickets.size)
        assertEquals(30, order.price)

        val paid = payCart(PAY_METHOD_ID_BALANCE) as PayResult.Pay
        assertNull(paid.payLink) // nothing left to pay: the pay screen goes straight to success
        assertEquals(470.0, balance().value, 0.001)
        assertEquals(0, (shop.getOrder() as ShopResult.GetOrder).order.tickets.size)
    }

    @Test
    fun cardPaymentStaysUnpaidUntilBillingPays() = runBlocking {
        shop.orderTickets(listOf(ticket))
        val link = (payCart(10) as PayResult.Pay).payLink!!
        assertTrue(page(link).contains("Статус: не оплачено"))

        assertTrue(server.markPaid(PayPreferences(prefs).lastPayment!!.orderId.toInt()))
        assertTrue(page(link).contains("Статус: оплачено"))
        assertEquals(500.0, balance().value, 0.001)
    }

    @Test
    fun balanceIsTheFirstTicketPaySystemOnly() = runBlocking {
        val systems = pay.getPaySystems(500.0) as PayResult.GetPaySystems
        assertEquals(PAY_METHOD_ID_BALANCE, systems.ticketPaySystems.first().id)
        assertTrue(systems.balancePaySystems.none { it.id == PAY_METHOD_ID_BALANCE })
    }

    @Test
    fun promoCodeCountsOnce() = runBlocking {
        assertEquals(PayResult.ActivatePromoCode(50.0), pay.activatePromoCode("BONUS50"))
        assertEquals(50.0, balance().bonus, 0.001)
        assertTrue(pay.activatePromoCode("BONUS50") is BaseResult.Error)
    }

    @Test
    fun withdrawalNeedsTheCode() = runBlocking {
        val card = "4111111111111111"
        assertEquals(PayResult.WithdrawBalance, pay.withdrawBalance("100", card, OtpChannel.SMS, "1234567890"))
        assertTrue(pay.withdrawBalanceConfirm("Олена", "Коваль", DEMO_EMAIL, card, "000000") is BaseResult.Error)
        assertEquals(500.0, balance().value, 0.001)

        val code = server.outbox.last().takeLast(5)
        assertEquals(PayResult.WithdrawBalanceConfirm, pay.withdrawBalanceConfirm("Олена", "Коваль", DEMO_EMAIL, card, code))
        assertEquals(400.0, balance().value, 0.001)
    }

    @Test
    fun spendingLimitRefusesABiggerPurchase() = runBlocking {
        val limits = LimitRepo(client.create(LimitService::class.java))
        assertEquals(LimitResult.NoLimits, limits.getLimit())
        assertTrue(limits.setSpendingLimit(DEMO_EMAIL, 1, 20.0, LimitPeriod.DAY) is LimitResult.SetSpendingLimit)

        shop.orderTickets(listOf(ticket, ticket))
        assertTrue((payCart(PAY_METHOD_ID_BALANCE) as BaseResult.Error).remoteMessage.contains("ліміт"))
        assertEquals(500.0, balance().value, 0.001)
    }
}
