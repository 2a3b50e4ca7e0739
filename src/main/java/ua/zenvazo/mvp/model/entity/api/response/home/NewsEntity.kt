/*
 * One news item parsed from JSON, with a display name resolved from its category through
 * LocalePackage.
 */
package ua.zenvazo.mvp.model.entity.api.response.home

import com.google.gson.annotations.SerializedName
import ua.zenvazo.utils.LocalePackage

class NewsEntity(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("text")
    val text: String = "",
    @SerializedName("create_date")
    val createDate: String = "",
    @SerializedName("category")
    val category: String = ""
) : BaseHomeResponse() {

    /**
     * Builds the key from the lowercased category, so "SPORT" looks up "global__sport". A null
     * lookup yields an empty string.
     */
    val name: String
        get() = LocalePackage.getLocaleText("global__${category.lowercase()}") ?: ""
}
