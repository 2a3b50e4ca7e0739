/*
 * Pairs a list of game strings with language, sent under the key lang.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class SetMailingStateForm(
    @SerializedName("games") val games: ArrayList<String>,
    @SerializedName("lang") val language: String
)
