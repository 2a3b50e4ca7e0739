/*
 * Retrofit endpoint that fetches a game's guide content as a raw string.
 */
package ua.zenvazo.guide

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface GuideService {
    @GET("content/{gameId}")
    suspend fun getGuide(@Path("gameId") gameId: String): Response<String>
}
