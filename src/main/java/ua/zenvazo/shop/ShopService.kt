/*
 * Retrofit interface for the cart backend: one GET for the last order, and POSTs that add tickets,
 * fetch an order, remove a ticket and clear the order. Every call suspends and returns the raw
 * Response<String>, so callers check the status and parse the body.
 */
package ua.zenvazo.shop

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ua.zenvazo.order.AddTicketsRequest
import ua.zenvazo.order.ClearTicketsRequest
import ua.zenvazo.order.GetOrderRequest
import ua.zenvazo.order.RemoveCombinationTicketRequest

interface ShopService {
	@GET("lastorder")
	suspend fun getLastOrder(): Response<String>

	@POST("addtickets")
	suspend fun addTickets(
		@Body addTicketsRequest: AddTicketsRequest
	): Response<String>

	@POST("getorder")
	suspend fun getOrder(
		@Body getOrderRequest: GetOrderRequest
	): Response<String>

	@POST("removeticket")
	suspend fun removeTicket(
		@Body removeCombinationTicketRequest: RemoveCombinationTicketRequest
	): Response<String>

	@POST("removetrashtickets")
	suspend fun clearTickets(
		@Body cleatTicketsRequest: ClearTicketsRequest
	): Response<String>
}
