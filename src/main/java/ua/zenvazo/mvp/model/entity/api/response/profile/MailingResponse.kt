/*
 * Wraps the list of game names sent under the JSON key games.
 */
package ua.zenvazo.mvp.model.entity.api.response.profile

import com.google.gson.annotations.SerializedName

data class MailingResponse(
    @SerializedName("games") val games: ArrayList<String>
)
