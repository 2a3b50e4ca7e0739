/*
 * Retrofit calls to the games and dynamicdata endpoints, which return the raw response bodies as
 * strings.
 */
package com.norrovo.app.shared.lottery

import retrofit2.Response
import retrofit2.http.GET

interface LotteryService {
    @GET("games")
    suspend fun getGames(): Response<String>

    @GET("dynamicdata")
    suspend fun getGameInfos(): Response<String>
}
