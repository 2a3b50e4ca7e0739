/*
 * Sends each request through the chain only while NetworkManager reports CONNECTED, buffers the
 * response body, and retries on IOException. intercept makes one attempt. If that attempt or its
 * body read fails, handleRetry makes up to three more, checking connectivity again before each
 * one, and delayRetry sleeps with a doubling delay after each failure. Losing connectivity throws
 * NoInternetConnectionException, and four failed attempts throw NoServerConnectionException.
 */
package com.norrovo.app.shared.api.interceptors

import android.os.SystemClock
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.api.exceptions.NoServerConnectionException
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.core.NetworkManager
import com.norrovo.app.shared.core.NetworkStatus
import java.io.IOException
import kotlin.math.pow
import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class FinalInterceptor(
    private val networkManager: NetworkManager,
) : Interceptor {

    override fun intercept(chain: Chain): Response {
        SystemClock.sleep(0L)
        if (networkManager.networkStatus != NetworkStatus.CONNECTED) {
            throw NoInternetConnectionException()
        }
        val request = chain.request()
            .newBuilder()
            .build()
        try {
            // The body is read inside the try, so a failure while reading the body also leads to
            // retries.
            return readResponse(chain.proceed(request))
        } catch (ioException: IOException) {
            Timber.e(ioException)
        }
        return handleRetry(chain, request)
    }

    /**
     * Synchronized on the interceptor, so concurrent calls run their retry loops one at a time,
     * and a waiting thread also waits through the other thread's sleeps.
     */
    @Synchronized
    private fun handleRetry(chain: Chain, request: Request): Response {
        Timber.d("Running 3 HTTP request retries...")
        for (i in 0..2) {
            Timber.d("Retry attempt $i out of 3")
            if (networkManager.networkStatus != NetworkStatus.CONNECTED) {
                Timber.e("No internet connection. Aborting retries.")
                throw NoInternetConnectionException()
            }
            try {
                val response = readResponse(chain.proceed(request))
                Timber.d("Retry success!")
                return response
            } catch (e: IOException) {
                Timber.e(e)
                delayRetry(i)
            }
        }
        Timber.e("HTTP request retries failed! Throwing exception.")
        throw NoServerConnectionException()
    }

    @Synchronized
    private fun delayRetry(attempt: Int) {
        Timber.e("Retry failed!")
        // exponential backoff starting at 300 ms
        val sleepTime = (ClientConfig.UNL_RETRY_DELAY * 2.0.pow(attempt.toDouble())).toLong()
        Timber.d("Retrying after $sleepTime ms...")
        Thread.sleep(sleepTime)
    }

    /**
     * string() reads the whole body into memory and closes the original, and the copy keeps its
     * content type so later readers can consume it.
     */
    private fun readResponse(response: Response): Response = response
        .newBuilder()
        .body(
            response.body
                ?.string()
                ?.toResponseBody(response.body?.contentType())
        )
        .build()
}
