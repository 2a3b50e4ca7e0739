/*
 * Describes one game entry that Gson builds from JSON, subclassing BaseHomeResponse so it can be
 * handled like the other home items. Every sort value, the bet minimum and the prize come in as
 * strings. Most fields are nullable for keys the server may omit.
 */
package ua.zenvazo.mvp.model.entity.api.response.blitz

import com.google.gson.annotations.SerializedName
import ua.zenvazo.mvp.model.entity.api.response.home.BaseHomeResponse

/**
 * The property sortPopularInner reads from the key "popularinner", not from a key named after
 * itself. Only isPlayVisible and timer are mutable vars without SerializedName, so Gson still
 * fills them from keys matching their field names.
 */
data class BlitzGameResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("label")
    val label: String?,
    @SerializedName("filter")
    val filter: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("betFrom")
    val betFrom: String?,
    @SerializedName("sortList")
    val sortList: String?,
    @SerializedName("sortNew")
    val sortNew: String?,
    @SerializedName("sortIntuitionInner")
    val sortIntuitionInner: String?,
    @SerializedName("sortTournament")
    val sortTournament: String?,
    @SerializedName("popularinner")
    val sortPopularInner: String?,
    @SerializedName("sortPopular")
    val sortPopular: String?,
    @SerializedName("prize")
    val prize: String?,
    @SerializedName("maxWinnerSum")
    val maxWinnerSum: String?,
    @SerializedName("initType")
    val initType: String?,
    @SerializedName("gradient")
    val gradient: String?,

    var isPlayVisible: Boolean = false,
    var timer: String? = ""

) : BaseHomeResponse()
