/*
 * Declares the Retrofit endpoints for favorites. Two overloads fetch the list, one by game id and
 * one by a query map, and the POST calls add a favorite, including a separate Loto636 request
 * body, or remove favorites by a list of ids. Each call returns a Response wrapping a String body.
 */
package ua.zenvazo.favorite

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FavoriteService {

    @GET("favourite")
    suspend fun getFavorites(@Query("game") gameId: String): Response<String>

    @GET("favourite")
    suspend fun getFavorites(@QueryMap getFavoritesQueryMap: GetFavoritesQueryMap): Response<String>

    @POST("addfavourite")
    suspend fun addFavorite(@Body addFavoriteRequest: AddFavoriteRequest): Response<String>

    @POST("removefavourite")
    suspend fun removeFavorites(@Body favoriteIds: List<Long>): Response<String>

    @POST("addfavourite")
    suspend fun addFavoriteLoto636(@Body addFavoriteRequestLoto636: AddFavoriteRequestLoto636): Response<String>
}
