/*
 * Gson-serialized request body that submits a batch of tickets under a temporary id. Each Ticket
 * holds Combination entries, and each Combination carries its own Boosters block, so the JSON
 * nests as tickets, then combinations, then boosters.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class AddTicketsForm(
    @SerializedName("tickets")
    val tickets: ArrayList<Ticket> = arrayListOf(),
    @SerializedName("tempId")
    val tempId: String = ""
) {
    /**
     * Ticket's amount is mutable and goes out under the sum key, so it can be set after the ticket
     * is built.
     */
    data class Ticket(
            @SerializedName("id")
            val id: String = "",
            @SerializedName("combinations")
            val combination: ArrayList<Combination> = arrayListOf(),
            @SerializedName("game")
            val game: Int = 0,
            @SerializedName("sum")
            var amount: Int = 0,
            @SerializedName("date")
            val date: Long = 0
    )

    data class Boosters(
            @SerializedName("inrow")
            val inRow: Int = 1,
            @SerializedName("system")
            val system: Int = 1,
            @SerializedName("increase")
            val increase: Int = 1,
            @SerializedName("ballCount")
            val ballCount: Int = 0,
            @SerializedName("max")
            val max: Int = 3
    )

    /**
     * Combination's Kotlin names differ from its JSON keys: amount goes out as sum and ballStake
     * as balls_stake, and combination may be null.
     */
    data class Combination(
            @SerializedName("combination")
            val combination: ArrayList<Int>? = arrayListOf(),
            @SerializedName("boosters")
            val boosters: Boosters = Boosters(),
            @SerializedName("game")
            val game: String = "",
            @SerializedName("sum")
            val amount: Int = 0,
            @SerializedName("balls_stake")
            val ballStake: Int = 1,
            @SerializedName("id")
            var id: Int = 0,
            @SerializedName("bonus_ball")
            var bonusBall: Int? = 0
    )
}
