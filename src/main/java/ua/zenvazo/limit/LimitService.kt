package ua.zenvazo.limit

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Responsible-gaming limits of the signed-in user. The paths are the ones the backend stand-in
 * serves; the first commit names none.
 */
interface LimitService {
    @GET("limit")
    suspend fun getLimit(): Response<String>

    @POST("limit")
    suspend fun setLimit(@Body setLimitRequest: SetLimitRequest): Response<String>
}
