/*
 * Gson reads banner JSON here; key android becomes imageUrl, and a missing use_link leaves zero.
 */
package ua.zenvazo.mvp.model.entity.api.response.home

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("android")
    val imageUrl: String? = null,
    @SerializedName("use_link")
    val useLink: Int = 0,
    @SerializedName("news_psevd")
    val newsPsevd: String? = null
)
