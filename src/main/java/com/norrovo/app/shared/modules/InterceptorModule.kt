/*
 * Factories that build a new OkHttp interceptor on every call. initUnlClient in the service module
 * calls each of them once while it builds the shared client.
 */
package com.norrovo.app.shared.modules

import android.content.Context

import com.norrovo.app.shared.api.interceptors.FinalInterceptor
import com.norrovo.app.shared.api.interceptors.HeadersInterceptor
import com.norrovo.app.shared.api.interceptors.TimeoutInterceptor
import com.norrovo.app.shared.utils.getVersionName

import okhttp3.logging.HttpLoggingInterceptor

fun provideLoggingInterceptor(): HttpLoggingInterceptor {
  // BODY level logs the headers and the full body of each request and response.
  return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
}

fun provideHeadersInterceptor(context: Context): HeadersInterceptor {
  return HeadersInterceptor(context.getVersionName(), provideLocalePreferences(context))
}

fun provideFinalInterceptor(context: Context): FinalInterceptor {
  return FinalInterceptor(provideNetworkManager(context))
}

fun provideTimeoutInterceptor(): TimeoutInterceptor {
  return TimeoutInterceptor()
}
