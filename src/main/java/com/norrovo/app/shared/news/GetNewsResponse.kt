/*
 * Gson model of a news reply: a count plus a nullable item list.
 */
package com.norrovo.app.shared.news

import com.google.gson.annotations.SerializedName

data class GetNewsResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("news")
    val news: List<RemoteNews>? = listOf(),
)
