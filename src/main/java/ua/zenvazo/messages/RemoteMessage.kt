/*
 * Holds one message as Gson deserializes it from the SerializedName keys; new is a var, so it can
 * be changed after parsing.
 */
package ua.zenvazo.messages

import com.google.gson.annotations.SerializedName

data class RemoteMessage(
    @SerializedName("id")
    val id: Long,
    @SerializedName("date_create")
    val createDateTime: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("level")
    val level: Int,
    @SerializedName("new")
    var new: Boolean
)
