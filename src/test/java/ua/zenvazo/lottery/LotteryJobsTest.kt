package ua.zenvazo.lottery

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.toMutableStateList
import androidx.credentials.CredentialManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.norrovo.app.shared.analytics.AnalyticsManager
import com.norrovo.app.shared.combinations.CombinationGenerator
import com.norrovo.app.shared.core.DeviceManager
import com.norrovo.app.shared.core.DevicePreferences
import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.game.BallsStake
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiBooster
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.lottery.GameInfoRepo
import com.norrovo.app.shared.lottery.LotteryConfigs
import com.norrovo.app.shared.lottery.LotteryRepo
import com.norrovo.app.shared.lottery.LotteryResult
import com.norrovo.app.shared.lottery.LotteryService
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.modules.provideSharedPreferences
import com.norrovo.app.shared.news.NewsCategory
import com.norrovo.app.shared.news.NewsRepo
import com.norrovo.app.shared.news.NewsResult
import com.norrovo.app.shared.news.NewsService
import com.norrovo.app.shared.results.ResultsRepo
import com.norrovo.app.shared.results.ResultsService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ua.zenvazo.auth.AuthInterceptor
import ua.zenvazo.auth.AuthPreferences
import ua.zenvazo.auth.AuthRepo
import ua.zenvazo.auth.AuthResult
import ua.zenvazo.auth.AuthService
import ua.zenvazo.auth.google.CredentialPreferences
import ua.zenvazo.auth.google.GoogleAuthManager
import ua.zenvazo.combinations.CombinationsPreferences
import ua.zenvazo.combinations.CombinationsRepo
import ua.zenvazo.combinations.CombinationsResult
import ua.zenvazo.guide.GuideRepo
import ua.zenvazo.guide.GuideResult
import ua.zenvazo.guide.GuideService
import ua.zenvazo.guide.TableGuide
import ua.zenvazo.guide.TextGuide
import ua.zenvazo.shop.ShopRepo
import ua.zenvazo.shop.ShopResult
import ua.zenvazo.shop.ShopService
import ua.zenvazo.stubserver.StubServer

/** Lottery page, game rules, news and the buy-in-one-click path through the app's repos, built as the modules build them, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class LotteryJobsTest {
    private val server = StubServer()

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = provideSharedPreferences(app)

    // the Retrofit setup of initUnlClient, with the app's AuthInterceptor
    private val client = Retrofit.Builder().baseUrl(server.start())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(provideGson()))
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(AuthPreferences(prefs))).build())
        .build()
    private val gameInfoRepo = GameInfoRepo(client.create(LotteryService::class.java))
    private val lotteryRepo = LotteryRepo(gameInfoRepo, ResultsRepo(client.create(ResultsService::class.java), gameInfoRepo))
    private val authRepo = AuthRepo(
        client.create(AuthService::class.java), AuthPreferences(prefs), DeviceManager(DevicePreferences(prefs)),
        GoogleAuthManager(app, CredentialManager.create(app), CredentialPreferences(prefs)),
        AnalyticsManager(FirebaseAnalytics.getInstance(app))
    )
    private val combinationsRepo = CombinationsRepo(CombinationGenerator(), CombinationsPreferences(prefs), authRepo)

    @Before
    fun loadLotteries() = runBlocking<Unit> {
        val result = lotteryRepo.getLotteries() as LotteryResult.GetLotteries
        assertEquals(setOf(GameId.SUPERLOTO, GameId.KENO, GameId.MAXIMA, GameId.LOTO636, GameId.LOTO3), result.lotteries.keys)
        result.lotteries.values.forEach { lottery ->
            // the last draw of each game, with the lototron and ball set its results carry
            val last = lottery.gameInfo.lastResult!!
            assertEquals(last.balls.sorted(), last.balls)
            assertTrue(last.lototron!!.isNotEmpty() && last.ballset!!.isNotEmpty())
        }
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun lotteriesConfigureTheGames() {
        assertEquals(80, LotteryConfigs.getConfig(GameId.KENO).ballRange)
        assertEquals(6, LotteryConfigs.getConfig(GameId.LOTO636).bonusBalls.size)
        assertTrue(LotteryConfigs.getConfig(GameId.SUPERLOTO).basePrice > 0)
    }

    @Test
    fun newsList() = runBlocking {
        val news = NewsRepo(client.create(NewsService::class.java), Pager(20)).getNews(false, NewsCategory.KENO)
        val list = (news as NewsResult.GetNews).news
        assertTrue(list.isNotEmpty() && list.all { it.category == NewsCategory.KENO })
    }

    @Test
    fun gameRules() = runBlocking {
        val guides = (GuideRepo(client.create(GuideService::class.java)).getGuide(GameId.KENO) as GuideResult.GetGuide).guides
        assertEquals(listOf("Як грати", "Виграші"), guides.map { it.headline })
        assertTrue(guides[0].sections.all { it is TextGuide })
        assertTrue((guides[1].sections.single() as TableGuide).rows.isNotEmpty())
    }

    @Test
    fun combinationDraftsAreKeptPerGame() {
        val drafts = CombinationsPreferences(prefs)
        val draft = UiCombination(
            gameId = GameId.LOTO636,
            balls = listOf(1, 7, 12, 20, 30, 36).toMutableStateList(),
            bonusBall = mutableIntStateOf(3),
            booster = UiBooster(ballCount = mutableIntStateOf(6), inrow = mutableIntStateOf(2)),
        )
        drafts.setCombinations(GameId.LOTO636, listOf(draft))
        val restored = drafts.getCombinations(GameId.LOTO636).single()
        assertEquals(draft.balls.toList(), restored.balls.toList())
        assertEquals(3, restored.bonusBall.intValue)
        assertEquals(2, restored.booster.inrow.intValue)
        assertEquals(draft.price.intValue, restored.price.intValue)
        assertTrue(drafts.getCombinations(GameId.KENO).isEmpty())
        drafts.removeAllCombinations()
        assertTrue(drafts.getCombinations(GameId.LOTO636).isEmpty())
    }

    @Test
    fun randomTicketsFollowTheGameRules() = runBlocking {
        mapOf(GameId.SUPERLOTO to 1..52, GameId.KENO to 1..80, GameId.MAXIMA to 1..45, GameId.LOTO3 to 0..9, GameId.LOTO636 to 1..36)
            .forEach { (gameId, range) ->
                val booster = LotteryConfigs.getConfig(gameId).booster
                val combinations = combinationsRepo.addRandomCombinations(gameId, 4, booster, BallsStake.getDefault(gameId))
                assertEquals(4, combinations.size)
                combinations.forEach { c ->
                    assertEquals(booster.toGameBooster().getBallsSize(gameId), c.balls.size)
                    assertTrue(c.balls.all { it in range } && c.balls.toSet().size == c.balls.size)
                    assertEquals(gameId == GameId.LOTO636, c.bonusBall.intValue != INVALID_BALL)
                    assertTrue(c.valid.value && c.price.intValue > 0)
                }
            }
    }

    @Test
    fun buyOneClickNeedsASession() = runBlocking {
        assertEquals(AuthResult.NotAuthorized, combinationsRepo.createGameTicketsPerGame(mapOf(GameId.KENO to 3)))
    }

    @Test
    fun generatedTicketsGoToTheCart() = runBlocking {
        authRepo.login("demo@example.com", "demo12345", saveCredentials = false) as AuthResult.Login
        val perGame = BuyOneClickViewModelPreview().perGameCount
        val tickets = (combinationsRepo.createGameTicketsPerGame(perGame) as CombinationsResult.CreateGameTickets).gameTickets
        perGame.forEach { (gameId, count) ->
            assertEquals(count, tickets.filter { it.gameIdInt.name == gameId.name }.sumOf { it.combinations.size })
        }
        val shopRepo = ShopRepo(client.create(ShopService::class.java), authRepo)
        assertEquals(ShopResult.OrderTickets, shopRepo.orderTickets(tickets))
        val order = (shopRepo.getOrder() as ShopResult.GetOrder).order
        // the cart holds every ticket, at the price the app computed for it
        assertEquals(tickets.size, order.tickets.size)
        assertEquals(tickets.sumOf { it.price }, order.price)
    }
}
