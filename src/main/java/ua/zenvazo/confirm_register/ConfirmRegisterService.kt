/*
 * Retrofit endpoint that sends a GET to confirmreg with the map entries as URL parameters and
 * returns the raw body as a string.
 */
package ua.zenvazo.confirm_register

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ConfirmRegisterService {

    @GET("confirmreg")
    suspend fun confirmRegister(@QueryMap confirmRegisterQueryMap: ConfirmRegisterQueryMap): Response<String>
}
