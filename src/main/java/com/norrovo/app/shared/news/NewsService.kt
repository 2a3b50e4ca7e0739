/*
 * Retrofit calls to news2 either list articles from a query map or find one article by psevd, and
 * both return the response body as a raw string.
 */
package com.norrovo.app.shared.news

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NewsService {
    @GET("news2")
    suspend fun getNews(@QueryMap getNewsQueryMap: GetNewsQueryMap): Response<String>

    @GET("news2")
    suspend fun findNews(@Query("psevd") psevd: String): Response<String>
}
