/*
 * Gson-mapped number combination with booster, stake, bonus ball, game and a sum read into amount.
 * ballsStake and bonusBall are typed Any, so they hold whatever untyped value Gson builds.
 */
package ua.zenvazo.mvp.model.entity.api.response

import com.google.gson.annotations.SerializedName

data class Combination(
        @SerializedName("combination")
        val combination:ArrayList<Int> = arrayListOf(),
        @SerializedName("boosters")
        val boosters:Booster = Booster(),
        @SerializedName("balls_stake")
        val ballsStake:Any,
        @SerializedName("bonus_ball")
        val bonusBall:Any?,
        @SerializedName("game")
        val game:String = "",
        @SerializedName("sum")
        val amount:Int = 0,
        @SerializedName("id")
        val id:Int = 0
)
