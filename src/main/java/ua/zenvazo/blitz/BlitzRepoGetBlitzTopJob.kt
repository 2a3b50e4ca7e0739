/*
 * Requests the top list for INSTANT and LOTO_7777 games, falling back to a default BlitzTop when
 * the result is not GetBlitzTop.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameType

private suspend fun BlitzRepo.getBlitzTopJob(): BlitzTop {
    val result = getBlitzTop(
        listOf(
            BlitzGameType.INSTANT,
            BlitzGameType.LOTO_7777,
        )
    )
    return if (result is BlitzResult.GetBlitzTop) {
        result.blitzTop
    } else {
        BlitzTop()
    }
}
