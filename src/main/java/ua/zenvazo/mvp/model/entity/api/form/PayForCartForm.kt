/*
 * Holds a buyer's name, surname, email, a numeric payment method and a temporary id; Gson writes
 * payMethod as method and tempId as tempid.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

/**
 * useLastCard is an Int that stays 0 unless the caller passes another value.
 */
data class PayForCartForm(
        @SerializedName("name")
        val name: String,
        @SerializedName("surname")
        val surname: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("method")
        val payMethod: Int,
        @SerializedName("tempid")
        val tempId: String,
        @SerializedName("useLastCard")
        val useLastCard: Int = 0
)
