/*
 * Retrofit endpoint for device-token registration. It POSTs the serialized request body to the
 * relative path device-token. Returning Response<String> lets the repository read the status code
 * and errorBody for non-2xx replies instead of getting an exception.
 */
package com.norrovo.app.shared.notification

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationService {

    // region Devices
    // -------------------------------------------------------------------------------------------------------------------------------------------------

    @POST("device-token")
    suspend fun sendToken(@Body request: SendTokenRequest): Response<String>

    // -------------------------------------------------------------------------------------------------------------------------------------------------
    // endregion
}
