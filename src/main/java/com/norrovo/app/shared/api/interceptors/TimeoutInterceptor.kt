/*
 * Lets a single request override the client's connect, read and write timeouts through the
 * UNL_TIMEOUT_HEADER header; without that header, the chain's own values pass through unchanged.
 */
package com.norrovo.app.shared.api.interceptors

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

class TimeoutInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timeoutHeader = request.header("UNL_TIMEOUT_HEADER")
        var connectTimeout = chain.connectTimeoutMillis()
        var readTimeout = chain.readTimeoutMillis()
        var writeTimeout = chain.writeTimeoutMillis()

        if (!timeoutHeader.isNullOrEmpty()) {
            // apply per-request timeout
            connectTimeout = timeoutHeader.toInt()
            readTimeout = timeoutHeader.toInt()
            writeTimeout = timeoutHeader.toInt()
        }

        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(request)
    }
}
