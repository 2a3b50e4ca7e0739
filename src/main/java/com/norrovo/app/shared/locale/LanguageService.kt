/*
 * Retrofit endpoint returning the raw package body as a String for LanguageRepo to parse.
 */
package com.norrovo.app.shared.locale

import retrofit2.Response
import retrofit2.http.GET

interface LanguageService {

    @GET("langpackage")
    suspend fun getLanguagePackage(): Response<String>
}
