/*
 * Retrofit endpoint returning the games list as raw text; a null type leaves the query parameter
 * out.
 */
package com.norrovo.app.shared.blitz_games

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BlitzGameService {
    @GET("blitzgameslist")
    suspend fun getBlitzGames(
        @Query("game_type") blitzGameType: String? = null
    ): Response<String>
}
