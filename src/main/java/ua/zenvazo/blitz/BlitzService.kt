/*
 * Declares Retrofit suspending calls for blitz game lists, tickets, favorites and top games. Each
 * returns the raw body as a String inside Response, so the caller checks the status and parses the
 * body. Favorite add and delete send a request body by POST; the rest use GET.
 */
package ua.zenvazo.blitz

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ua.zenvazo.blitz.ticket.GetBlitzTicketRequest
import ua.zenvazo.blitz.ticket.GetInstantTicketRequest

interface BlitzService {

    @GET("blitzgameslist")
    suspend fun getBlitzGames(
        @Query("game_type") blitzGameType: String?  = null
    ): Response<String>


    @GET("blitztickets")
    suspend fun getBlitzTickets(
        @QueryMap getBlitzTicketRequest: GetBlitzTicketRequest
    ): Response<String>


    @GET("blitzinstanttickets")
    suspend fun getInstantTickets(
        @QueryMap getInstantTicketRequest: GetInstantTicketRequest
    ): Response<String>


    @GET("favorite-games")
    suspend fun getFavoriteGames(): Response<String>

    @POST("favorite-games/add")
    suspend fun addFavoriteGame(
        @Body favoriteRequest: BlitzFavoriteRequest
    ): Response<String>

    @POST("favorite-games/delete")
    suspend fun removeFavoriteGame(
        @Body favoriteRequest: BlitzFavoriteRequest
    ): Response<String>

    @GET("top-games/blitz-instant")
    suspend fun getBlitzTop(
        @Query("game_type") blitzGameType: String?  = null
    ): Response<String>
}
