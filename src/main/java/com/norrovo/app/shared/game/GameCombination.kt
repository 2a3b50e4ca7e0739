package com.norrovo.app.shared.game

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "boosters" maps to a single RemoteBooster, and "sum" maps to price.
 */
data class GameCombination(
    @SerializedName("boosters")
    val booster: RemoteBooster = RemoteBooster(),
    @SerializedName("game")
    val gameId: GameId = GameId.UNKNOWN,
    @SerializedName("sum")
    val price: Int = 0, // price for one combination
    @SerializedName("balls_select_max")
    val ballsSelectMax: Int = 1, // max ballCount user can select
    @SerializedName("balls_select_default")
    val ballSelectDefault: Int = 1, // ballCount on game start
    @SerializedName("bonus_balls_pool")
    val bonusBallsPool: Int = 1,
    @SerializedName("bonus_balls_select")
    val bonusBallsSelect: Int = 1,
)
