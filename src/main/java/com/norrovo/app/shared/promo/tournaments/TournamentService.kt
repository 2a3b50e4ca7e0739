/*
 * Retrofit endpoints for tournament data; each call suspends and returns the body typed as a
 * String, leaving JSON parsing to the caller.
 */
package com.norrovo.app.shared.promo.tournaments

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@JvmSuppressWildcards
interface TournamentService {

    /**
     * The list and single-tournament calls post to the same path and differ only in their request
     * body.
     */
    @POST("promodata")
    suspend fun getTournaments(@Body getTournamentsRequest: GetTournamentsRequest): Response<String>

    @POST("promodata")
    suspend fun getTournament(@Body getTournamentRequest: GetTournamentRequest): Response<String>

    @GET("tournament-results")
    suspend fun getTournamentResults(@Query("tournament_id") tournamentId: Int): Response<String>

}
