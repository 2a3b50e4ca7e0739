/*
 * Pairs one Game with one GameInfo, each defaulting to its no-argument constructor.
 */
package com.norrovo.app.shared.lottery

import com.norrovo.app.shared.game.Game
import com.norrovo.app.shared.game.GameInfo

data class Lottery(
    val game: Game = Game(),
    val gameInfo: GameInfo = GameInfo(),
)
