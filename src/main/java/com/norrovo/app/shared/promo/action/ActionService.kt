/*
 * Retrofit endpoints for promo actions; each returns the raw body as a String, which callers parse
 * with Gson themselves.
 */
package com.norrovo.app.shared.promo.action

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ActionService {

    /**
     * getActions and getActionDetails post to the same path and differ only in their request body.
     */
    @POST("promodata")
    suspend fun getActions(@Body getActionsRequest: GetActionsRequest): Response<String>

    @POST("promodata")
    suspend fun getActionDetails(@Body getActionDetailsRequest: GetActionDetailsRequest): Response<String>

    @POST("promo-registration")
    suspend fun registerTicket(@Body request: RegisterTicketRequest): Response<String>

    @GET("promo-winners")
    suspend fun getPromoWinners(@Query("action_id") actionId: String): Response<String>
}
