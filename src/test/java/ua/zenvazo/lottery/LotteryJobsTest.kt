package ua.zenvazo.lottery

import android.app.Application
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.toMutableStateList
import com.norrovo.app.shared.core.Pager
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
import ua.zenvazo.combinations.CombinationsPreferences
import ua.zenvazo.guide.GuideRepo
import ua.zenvazo.guide.GuideResult
import ua.zenvazo.guide.GuideService
import ua.zenvazo.guide.TableGuide
import ua.zenvazo.guide.TextGuide
import ua.zenvazo.stubserver.StubServer

/** Lottery page data, game rules and news through the app's repos, built as the modules build them, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LotteryJobsTest {
    private val server = StubServer()

    // the Retrofit setup of initUnlClient (these endpoints need no session)
    private val client = Retrofit.Builder().baseUrl(server.start())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(provideGson()))
        .client(OkHttpClient.Builder().build())
        .build()
    private val gameInfoRepo = GameInfoRepo(client.create(LotteryService::class.java))
    private val lotteryRepo = LotteryRepo(gameInfoRepo, ResultsRepo(client.create(ResultsService::class.java), gameInfoRepo))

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
        val drafts = CombinationsPreferences(provideSharedPreferences(RuntimeEnvironment.getApplication()))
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
}
