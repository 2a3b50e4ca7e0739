/*
 * Gson target for a payload that carries count, limit and a message list read from the
 * notifications key.
 */
package ua.zenvazo.messages

import com.google.gson.annotations.SerializedName

data class RemoteMessagesResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("notifications")
    val messages: List<RemoteMessage>,
)
