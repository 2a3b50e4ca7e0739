/*
 * Request body that Gson serializes under the keys id and tempId.
 */
package ua.zenvazo.order

import com.google.gson.annotations.SerializedName

data class RemoveCombinationTicketRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("tempId")
    val tempId: String
)
