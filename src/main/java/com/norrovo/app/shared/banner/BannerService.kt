/*
 * Retrofit endpoint returning the raw banner body as a String for the caller to parse.
 */
package com.norrovo.app.shared.banner

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface BannerService {
    @GET("banner")
    suspend fun getBanners(
        @Header("User-Agent") userAgent: String = "None",
    ): Response<String>
}
