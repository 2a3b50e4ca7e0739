package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

/**
 * The cart is found by its temporary id, sent as "tempid".
 */
data class GetOrderForm(
    @SerializedName("tempid") val tempId: String
)
