/*
 * Declares Retrofit endpoints for checking a ticket, listing tickets, removing or emailing them
 * and fetching waiting tickets; every call suspends and returns the body as a String, leaving
 * parsing to the caller.
 */
package ua.zenvazo.ticket

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

import ua.zenvazo.ticket.win.CheckTicketRequest

interface TicketService {

    @POST("v2/islucky")
    suspend fun checkTicket(@Body request: CheckTicketRequest): Response<String>

    @GET("tickets")
    suspend fun getTickets(@QueryMap args: GetTicketsQueryMap): Response<String>

    /**
     * Removal and emailing both send the list of ticket numbers itself as the request body.
     */
    @POST("removemytickets")
    suspend fun removeTickets(@Body ticketNumbers: List<String>): Response<String>

    @POST("sendtickets")
    suspend fun sendTicketsToEmail(@Body ticketNumbers: List<String>): Response<String>

    @GET("waiting")
    suspend fun getWaitingTickets(): Response<String>

}
