package ua.zenvazo.mvp.model.api

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {

    /**
     * Each call builds a new OkHttpClient with its own interceptors.
     */
    fun getRetrofit(baseUrl: String): Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    private fun getOkHttpClient(): OkHttpClient {
        val rxErrorHandlingCallAdapterFactory: HttpLoggingInterceptor = HttpLoggingInterceptor()
        // BASIC level logs only the request and response lines, without headers or bodies.
        rxErrorHandlingCallAdapterFactory.level = HttpLoggingInterceptor.Level.BASIC


        val clientBuilder = OkHttpClient.Builder()
        // Interceptors run in the order added: query, then auth, then logging, so logging
        // sees the final request.
        clientBuilder.addInterceptor(addQueryParameterInterceptor())
        clientBuilder.addInterceptor(AuthInterceptor())
        // Each 40-second limit applies separately to connect, read and write.
        clientBuilder
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .writeTimeout(40, TimeUnit.SECONDS)

        // log request and response lines
        clientBuilder.addInterceptor(rxErrorHandlingCallAdapterFactory)

        return clientBuilder.build()
    }

    private fun addQueryParameterInterceptor(): Interceptor {
        return Interceptor {
            val request = it.request()
            val httpUrl = request.url.newBuilder().build()
            val requestBuilder = request.newBuilder().url(httpUrl)
            it.proceed(requestBuilder.build())
        }
    }
}
