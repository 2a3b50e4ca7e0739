/*
 * Retrofit endpoint for GET results; the body arrives as a raw String, which ResultsRepo parses.
 */
package com.norrovo.app.shared.results

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ResultsService {
    @GET("results")
    suspend fun getResults(
        @QueryMap getResultsQueryMap: GetResultsQueryMap,
    ): Response<String>
}
