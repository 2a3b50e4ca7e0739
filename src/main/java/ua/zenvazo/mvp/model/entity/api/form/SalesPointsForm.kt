/*
 * Optional region and city fields, both null unless a caller supplies them.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class SalesPointsForm(
    @SerializedName("region") val region: String? = null,
    @SerializedName("city") val city: String? = null
)
