/*
 * A page of news with the server-reported count and its items.
 */
package ua.zenvazo.mvp.model.entity.api.response.home

import com.google.gson.annotations.SerializedName

data class NewsListResponse(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("news")
    val news: List<NewsEntity> = listOf()
)
