/*
 * Retrofit GET on drawstatistic with queries from GetStatsQueryMap; the body arrives as a String.
 */
package com.norrovo.app.shared.stats

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface StatsService {
    @GET("drawstatistic")
    suspend fun getStats(@QueryMap queryMap: GetStatsQueryMap): Response<String>
}
