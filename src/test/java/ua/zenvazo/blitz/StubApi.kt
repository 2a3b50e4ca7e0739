package ua.zenvazo.blitz

import com.google.gson.JsonParser
import com.norrovo.app.shared.modules.provideGson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ua.zenvazo.stubserver.StubServer

/** The stub backend and a Retrofit client set up as initUnlClient does, signed in as the seed account. */
class StubApi {
    val server = StubServer()
    private val baseUrl = server.start()
    private val token = JsonParser.parseString(
        OkHttpClient().newCall(Request.Builder().url(baseUrl + "login")
            .post("""{"login":"demo@example.com","password":"demo12345"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().body!!.string()
    ).asJsonObject["token"].asString

    val retrofit: Retrofit = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(provideGson()))
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Bearer $token").build())
        }.build())
        .build()

    inline fun <reified T> service(): T = retrofit.create(T::class.java)
}
