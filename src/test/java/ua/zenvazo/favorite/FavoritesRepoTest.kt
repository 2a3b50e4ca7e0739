package ua.zenvazo.favorite

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.game.GameId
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
import ua.zenvazo.stubserver.DEMO_EMAIL
import ua.zenvazo.stubserver.DEMO_PASSWORD
import ua.zenvazo.stubserver.StubServer

/** Favourite combinations: add, list by game, remove, through the app's repo against the stand-in backend. */
class FavoritesRepoTest {
    private val server = StubServer()
    private val baseUrl = server.start()

    @After
    fun stop() = server.shutdown()

    @Test
    fun addedCombinationIsListedByGameAndRemoved() = runBlocking {
        val token = JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url(baseUrl + "login")
            .post(Gson().toJson(mapOf("login" to DEMO_EMAIL, "password" to DEMO_PASSWORD)).toRequestBody("application/json".toMediaType()))
            .build()).execute().body!!.string()).asJsonObject["token"].asString
        val repo = FavoritesRepo(Retrofit.Builder().baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }.build())
            .addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(provideGson())).build()
            .create(FavoriteService::class.java), Pager(20))

        assertTrue(repo.addFavorite(GameId.MAXIMA, listOf(7, 3, 21, 9, 40), 0) is FavoriteResult.AddFavorite)
        val maxima = (repo.getFavorites(false, GameId.MAXIMA) as FavoriteResult.GetFavorites).favorites
        assertEquals(listOf(3, 7, 9, 21, 40), maxima.single().balls)
        assertTrue((repo.getFavorites(false, GameId.KENO) as FavoriteResult.GetFavorites).favorites.isEmpty())

        assertTrue(repo.removeFavorites(listOf(maxima.single().id)) is FavoriteResult.RemoveFavorites)
        assertEquals(0, (repo.getFavorites(false, GameId.UNKNOWN) as FavoriteResult.GetFavorites).favorites.remoteCount)
    }
}
