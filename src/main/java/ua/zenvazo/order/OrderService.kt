/*
 * Retrofit API: a GET on orders, sending GetOrdersRequest as query parameters and returning a raw
 * string body.
 */
package ua.zenvazo.order

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface OrderService {

    @GET("orders")
    suspend fun getOrders(
        @QueryMap getOrdersRequest: GetOrdersRequest
    ): Response<String>

}
