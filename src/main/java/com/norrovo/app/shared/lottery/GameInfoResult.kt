/*
 * Success variants of BaseResult, each one wrapping the payload returned by one GameInfoRepo
 * method.
 */
package com.norrovo.app.shared.lottery

import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameInfos
import com.norrovo.app.shared.game.Games

interface GameInfoResult : BaseResult {
    data class GetGames(val games: Games) : GameInfoResult
    data class GetGameInfos(val gameInfos: GameInfos) : GameInfoResult
}
