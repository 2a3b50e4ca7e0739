/*
 * Normalizes BlitzGame fields after parsing and tests filter and favorite membership. validate
 * runs the field helpers over each game in place and returns the same list.
 */
package com.norrovo.app.shared.blitz_games

import com.norrovo.app.shared.core.ScreenOrientation
import com.norrovo.app.shared.core.UAH
import com.norrovo.app.shared.utils.formatMoney
import java.util.Locale

/**
 * Every game is mutated in place via onEach and the same list is returned. The label becomes
 * TOURNAMENT whenever hasTournament is set; otherwise the parsed label stays.
 */
internal fun List<BlitzGame>.validate(
    favorites: List<BlitzFavorite>,
    tournamentPsevd: String,
) = this.onEach { game ->
    game.image = validateImage(game.image.orEmpty())
    game.orientation = validateOrientation(initType = game.initType, cardType = game.cardType, gameId = game.id)
    game.prize = validatePrize(prize = game.prize, maxWinnerSum = game.maxWinnerSum)
    game.lotteryName = validateLotteryName(ua = game.lotteryNameUk, ru = game.lotteryNameRu)
    game.favorite = isFavorite(gameId = game.id, favorites = favorites)
    game.label = if (game.hasTournament) BlitzLabel.TOURNAMENT else game.label
    game.tournamentPsevd = tournamentPsevd
}

internal fun validateImage(image: String) = if (image.startsWith("https:")) image else "https:$image"

/**
 * "gromadaInst" games are locked to landscape. Otherwise ids 1 to 99 give portrait (for example id
 * 42), while id 100 or id 0 gives ALL.
 */
internal fun validateOrientation(
    initType: String?,
    cardType: BlitzCardType,
    gameId: Long,
) = when(initType) {
    "gromadaInst" -> ScreenOrientation.LANDSCAPE
    else -> {
        when(gameId) {
            in 1L until 100L -> ScreenOrientation.PORTRAIT

            else -> ScreenOrientation.ALL
        }
    }
}

/**
 * The server text gets &nbsp; replaced and the UAH suffix; a null prize falls back to formatted
 * maxWinnerSum.
 */
internal fun validatePrize(prize: String?, maxWinnerSum: Int) = prize?.let { "${it.replace("&nbsp;", " ")} $UAH" } ?: maxWinnerSum.formatMoney()

internal fun validateLotteryName(ua: String, ru: String) = when(Locale.getDefault().language) {
    "uk" -> ua
    else -> ua
}

/**
 * True when the list holds either the plain or the _FP variant of the filter; a null list gives
 * false.
 */
internal fun isPopular(filters: List<BlitzFilter>?) = filters?.find { it == BlitzFilter.POPULAR || it == BlitzFilter.POPULAR_FP } != null

/**
 * Uses the same rule as isPopular, for INTUITION and INTUITION_FP.
 */
internal fun isIntuition(filters: List<BlitzFilter>?) = filters?.find { it == BlitzFilter.INTUITION || it == BlitzFilter.INTUITION_FP } != null

/**
 * Matches by gameId only; an empty favorites list gives false.
 */
internal fun isFavorite(gameId: Long, favorites: List<BlitzFavorite>) = favorites.find { it.gameId == gameId } != null
