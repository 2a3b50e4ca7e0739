/*
 * Gson body fragment that carries a single system booster value as a string.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class Booster(
    @SerializedName("system")
    val system: String = "11"
)
