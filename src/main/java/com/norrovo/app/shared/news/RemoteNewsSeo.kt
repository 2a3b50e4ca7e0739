/*
 * Gson model of the nested seo object, holding its keywords and description strings.
 */
package com.norrovo.app.shared.news

import com.google.gson.annotations.SerializedName

data class RemoteNewsSeo(
    @SerializedName("keywords")
    val keywords: String,
    @SerializedName("description")
    val description: String,
)
