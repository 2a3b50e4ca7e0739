/*
 * Maps a JSON reply holding a status flag, a numeric code, a nullable id and a nested data block,
 * each read by its Gson key name.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class IsLuckyResponse(
        @SerializedName("status")
        val status: Boolean = false,
        @SerializedName("code")
        val code: Int = 0,
        @SerializedName("data")
        val data: Data = Data(),
        @SerializedName("id")
        val id: String?
) {
    /**
     * Block under key "data": prize and paid amounts as floats, plus a list of method strings.
     */
    data class Data(
            @SerializedName("prize")
            val prize: Float = 0f,
            @SerializedName("paid")
            val paid: Float = 0f,
            @SerializedName("methods")
            val methods: ArrayList<String> = arrayListOf()
    )
}
