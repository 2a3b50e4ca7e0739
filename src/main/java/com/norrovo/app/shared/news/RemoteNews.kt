/*
 * Gson model of one news item, mapping snake_case JSON keys to properties and decoding category
 * through NewsCategoryAdapter. dateTime has no annotation and is filled by validate, which parses
 * createDate as yyyy-MM-dd HH:mm:ss and rewrites it as dd.MM.yyyy HH:mm, so callers read dateTime
 * only after validate.
 */
package com.norrovo.app.shared.news

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.time

data class RemoteNews(
    @SerializedName("id")
    val id: Int,
    @SerializedName("psevd")
    val psevd: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("short_text")
    val subtitle: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("seo")
    val seo: RemoteNewsSeo,
    @SerializedName("create_date")
    val createDate: String,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("mainpage_show")
    val mainPageShow: Boolean,
    @SerializedName("jp")
    val jp: Int,
    @SerializedName("category")
    @JsonAdapter(NewsCategoryAdapter::class)
    val category: NewsCategory,
    var dateTime: String,
) {
    /**
     * Rebuilds dateTime from createDate alone, so calling it again gives the same value.
     */
    fun validate() {
        dateTime = createDate
            .time("yyyy-MM-dd HH:mm:ss")
            .date()
            .formatted("dd.MM.yyyy HH:mm")
    }
}
