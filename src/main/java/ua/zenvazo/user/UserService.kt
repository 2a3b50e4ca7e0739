/*
 * Retrofit API for the user profile: fetch, edit and confirm the edit, change the password, delete
 * the account, and request and confirm phone verification. Every call is a suspend function that
 * returns a raw Response<String>, so callers check the status and parse the body themselves.
 */
package ua.zenvazo.user

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService {

    @GET("userdata")
    suspend fun getUser(): Response<String>

    @POST("edituserinfo")
    suspend fun updateUser(@Body updateUserRequest: UpdateUserRequest): Response<String>

    @POST("changeuserpass")
    suspend fun updatePassword(@Body updatePasswordRequest: UpdatePasswordRequest): Response<String>

    @POST("delete-account")
    suspend fun deleteUser(): Response<String>

    /**
     * The userDocument argument is sent as the query parameter named document.
     */
    @GET("get-diya")
    suspend fun getDiyaLink(@Query("document") userDocument: String): Response<String>

    @POST("verify-phone")
    suspend fun requestConfirmByPhone(): Response<String>

    @POST("edituserinfo-confirm")
    suspend fun confirmUser(@Body confirmUserRequest: ConfirmUserRequest): Response<String>

    @POST("verify-phone-confirm")
    suspend fun confirmByPhone(@Body confirmByPhoneRequest: ConfirmByPhoneRequest): Response<String>
}
