/*
 * Carries the same buyer and payment fields as the cart form, plus a list of AddTicketsForm.Ticket
 * entries written under the key tickets.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * tickets is typed as java.util.ArrayList, so callers must pass that concrete type and not a plain
 * Kotlin List.
 */
data class PayOneCLickForm(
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
        val useLastCard: Int = 0,
        @SerializedName("tickets")
        val tickets: ArrayList<AddTicketsForm.Ticket>
)
