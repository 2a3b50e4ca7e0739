/*
 * Attaches a bearer Authorization header, built from the stored session token, to each OkHttp
 * request; with no stored session the request passes on unchanged.
 */
package ua.zenvazo.auth

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val authPreferences: AuthPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
            .newBuilder()
            .apply {
                // The session is read on every request, so a later set or clear applies to the
                // next call.
                authPreferences
                    .getAuthSession()
                    ?.let { session -> addHeader("Authorization", "Bearer ${session.token}") }
            }
            .build()

        return chain.proceed(newRequest)
    }
}
