package com.norrovo.app.shared.location

import retrofit2.Response
import retrofit2.http.GET

/**
 * Returning Response means HTTP error statuses arrive as values instead of exceptions.
 */
interface LocationService {
    /**
     * Fetches the raw location map data as a string.
     */
    @GET("posmapdata")
    suspend fun getLocations(): Response<String>
}
