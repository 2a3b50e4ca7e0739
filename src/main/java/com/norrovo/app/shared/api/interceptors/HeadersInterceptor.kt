/*
 * Runs once per request and reads the locale on every call, so a language change applies to the
 * next request without rebuilding the client.
 */
package com.norrovo.app.shared.api.interceptors

import com.norrovo.app.shared.locale.LocalePreferences
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP interceptor that adds custom headers to all API requests.
 * Adds language preference, client name, and preserves or sets User-Agent.
 */
class HeadersInterceptor(
    private val versionName: String,
    private val localePreferences: LocalePreferences
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        val appLanguage = localePreferences.getLocale().language
        // addHeader appends rather than replaces, so an X-Language header already on the request
        // is kept alongside this one.
        builder.addHeader("X-Language", appLanguage)
        builder.addHeader("X-Client-Name", "UNL-" + versionName)

        val originalUserAgent = request.header("User-Agent")
        // A User-Agent of exactly None is left untouched, a missing or empty one becomes
        // android_unl, and any other value is kept.
        if (originalUserAgent != "None") {
            val userAgent = (originalUserAgent.orEmpty().ifEmpty { "android_unl" })
            builder.header("User-Agent", userAgent)
        }

        return chain.proceed(builder.build())
    }
}
