package ua.zenvazo.stubserver

import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import ua.zenvazo.auth.login.LoginRequest
import ua.zenvazo.auth.register.RegisterRequest
import ua.zenvazo.confirm_register.ConfirmRegisterQueryMap
import ua.zenvazo.confirm_register.ConfirmRegisterService
import ua.zenvazo.messages.GetMessagesQueryMap
import ua.zenvazo.messages.MessagesService
import ua.zenvazo.messages.RemoteMessagesResponse

/** The app's own Retrofit services and request/response classes against the stand-in backend. */
class StubServerTest {
    private val server = StubServer()
    private val baseUrl = server.start()
    private val gson = Gson()

    @After
    fun stop() = server.shutdown()

    private fun post(path: String, body: Any): String = OkHttpClient().newCall(Request.Builder().url(baseUrl + path)
        .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()

    private inline fun <reified T> service(token: String? = null): T = Retrofit.Builder().baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token?.let { addHeader("Authorization", "Bearer $it") } }.build())
        }.build())
        .addConverterFactory(ScalarsConverterFactory.create()).build().create(T::class.java)

    @Test
    fun registrationIsConfirmedByTheMailedLinkBeforeLogin() = runBlocking {
        post("registration", RegisterRequest("01.02.1990", "secret12", "ivan@example.com", "Петренко", "ivan@example.com", "Іван", "secret12", "+380671112233", "android"))
        assertTrue(post("login", LoginRequest("ivan@example.com", "secret12")).contains("\"error\""))

        val link = server.outbox.last().substringAfter("http")
        val confirm = ConfirmRegisterQueryMap().apply {
            login = link.substringAfter("login=").substringBefore('&')
            checkHash = link.substringAfter("check_hash=")
        }
        val response = service<ConfirmRegisterService>().confirmRegister(confirm)
        assertTrue(response.isSuccessful && !response.body()!!.contains("error"))

        assertTrue(post("login", LoginRequest("ivan@example.com", "wrong-pass")).contains("\"error\""))
        val login = JsonParser.parseString(post("login", LoginRequest("ivan@example.com", "secret12"))).asJsonObject
        assertEquals("Іван", login["info"].asJsonObject["name"].asString)
        assertFalse(login["token"].asString.isEmpty())
    }

    @Test
    fun messagesNeedTheSessionAndCanBeDeleted() = runBlocking {
        assertEquals(401, service<MessagesService>().getMessages(GetMessagesQueryMap().apply { page = 1 }).code())

        val token = JsonParser.parseString(post("login", LoginRequest(DEMO_EMAIL, DEMO_PASSWORD))).asJsonObject["token"].asString
        val messages = service<MessagesService>(token)
        val first = gson.fromJson(messages.getMessages(GetMessagesQueryMap().apply { page = 1 }).body(), RemoteMessagesResponse::class.java)
        assertTrue(first.messages.isNotEmpty())

        messages.removeMessage(first.messages[0].id)
        val after = gson.fromJson(messages.getMessages(GetMessagesQueryMap().apply { page = 1 }).body(), RemoteMessagesResponse::class.java)
        assertEquals(first.count - 1, after.count)
    }
}
