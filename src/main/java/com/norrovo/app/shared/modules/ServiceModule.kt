/*
 * Builds one Retrofit client and one cached Gson, then hands out service proxies from that client.
 * initUnlClient must run before any provideUnlService call. Later calls to initUnlClient do
 * nothing, so the first base URL and interceptor provider stay fixed.
 */
package com.norrovo.app.shared.modules

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.json.BooleanAdapter
import com.norrovo.app.shared.json.DoubleAdapter
import com.norrovo.app.shared.json.FloatAdapter
import com.norrovo.app.shared.json.IntAdapter
import com.norrovo.app.shared.json.JsonAdapterFactory
import com.norrovo.app.shared.json.LongAdapter
import com.norrovo.app.shared.utils.isDebug

import java.util.concurrent.TimeUnit

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

private lateinit var gson: Gson

fun provideGson(): Gson {
  if (!::gson.isInitialized) {
    // Boolean::class.java and the others resolve to primitive classes, so these adapters are keyed
    // on the primitive types.
    gson = GsonBuilder()
      .registerTypeAdapter(Boolean::class.java, BooleanAdapter())
      .registerTypeAdapter(Float::class.java, FloatAdapter())
      .registerTypeAdapter(Int::class.java, IntAdapter())
      .registerTypeAdapter(Long::class.java, LongAdapter())
      .registerTypeAdapter(Double::class.java, DoubleAdapter())
      .registerTypeAdapterFactory(JsonAdapterFactory())
      .create()
  }
  return gson
}

private fun provideClientDispatcher(): Dispatcher {
  return Dispatcher().apply {
    // Caps how many calls this client runs at once; further calls wait in the dispatcher's queue.
    maxRequests = ClientConfig.UNL_MAX_REQUESTS
  }
}

/**
 * Public because provideUnlService is a public inline function, which is inlined into callers and
 * cannot reach private members.
 */
lateinit var unlClient: Retrofit

fun initUnlClient(context: Context, baseUrl : String, interceptorProvider: InterceptorProvider) {
  if (!::unlClient.isInitialized) {

    val httpClient = OkHttpClient.Builder().apply {
      dispatcher(provideClientDispatcher())
      if (context.isDebug()) {
        addInterceptor(provideLoggingInterceptor())
      }
      addInterceptor(provideTimeoutInterceptor())
      addInterceptor(provideHeadersInterceptor(context))
      // Application interceptors run in the order they are added on the way out and in reverse on
      // the way back. FinalInterceptor therefore sees each request after every other interceptor
      // has changed it.
      interceptorProvider.provideInterceptor(context).forEach { addInterceptor(it) }

      //Final Interceptor always at last
      addInterceptor(provideFinalInterceptor(context))
      readTimeout(ClientConfig.UNL_TIMEOUT, TimeUnit.MILLISECONDS)
      writeTimeout(ClientConfig.UNL_TIMEOUT, TimeUnit.MILLISECONDS)
      connectTimeout(ClientConfig.UNL_TIMEOUT, TimeUnit.MILLISECONDS)
    }

    // Retrofit rejects a base URL whose path lacks a trailing slash. Converter order matters:
    // Scalars handles strings and primitive bodies, and Gson, which accepts any type, must come
    // after it.
    unlClient = Retrofit.Builder()
      .baseUrl(baseUrl)
      .addConverterFactory(ScalarsConverterFactory.create())
      .addConverterFactory(GsonConverterFactory.create(provideGson()))
      .client(httpClient.build())
      .build()
  }
}


inline fun <reified T> provideUnlService() : T {
  return unlClient.create(T::class.java)
}
