/*
 * Holds the result variant that carries the validated blitz game list after a successful fetch.
 */
package com.norrovo.app.shared.blitz_games

import com.norrovo.app.shared.core.BaseResult

sealed interface BlitzGamesResult : BaseResult {

    data class GetBlitzGames(val games: List<BlitzGame>) : BlitzGamesResult
}
