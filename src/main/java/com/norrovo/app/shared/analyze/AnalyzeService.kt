/*
 * Retrofit endpoint that sends a combination check as query parameters and returns the raw
 * response body as text.
 */
package com.norrovo.app.shared.analyze

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AnalyzeService {
    @GET("checkyourself")
    suspend fun analyzeCombination(
        @QueryMap analyzeQueryMap: AnalyzeQueryMap
    ): Response<String>
}
