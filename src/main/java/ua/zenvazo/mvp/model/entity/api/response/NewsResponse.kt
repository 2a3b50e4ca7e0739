/*
 * Wraps a JSON list of news items, each with an id and text fields for title, body, creation date
 * and name, plus two nullable fields.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class NewsResponse(
        val news: List<Item>
) {
    data class Item(
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("title")
            val title: String = "",
            @SerializedName("text")
            val text: String = "",
            @SerializedName("create_date")
            val date: String = "",
            @SerializedName("t_name")
            val name: String = "",
            @SerializedName("psevd")
            val psevd: String?,
            @SerializedName("category")
            val category: String?
    )
}
