/*
 * Retrofit calls for user messages: a list queried by a map, plus view and delete calls taking the
 * id as a query parameter, each returning a raw String Response.
 */
package ua.zenvazo.messages

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface MessagesService {
  @GET("usermessages")
  suspend fun getMessages(
    @QueryMap getMessagesQueryMap: GetMessagesQueryMap,
  ): Response<String>

  @GET("usermessages/view")
  suspend fun getMessage(
    @Query("id") id: Long,
  ): Response<String>

  @GET("usermessages/del")
  suspend fun removeMessage(
    @Query("id") id: Long,
  ): Response<String>
}
