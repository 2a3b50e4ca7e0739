/*
 * Fetches the INSTANT blitz top from the repository, returning an empty BlitzTop on any other
 * result.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameType

internal suspend fun blitzTopJob(repo: BlitzRepo): BlitzTop {
    val blitzTopResult = repo.getBlitzTop(listOf(BlitzGameType.INSTANT))
    return if (blitzTopResult is BlitzResult.GetBlitzTop) {
        blitzTopResult.blitzTop
    } else {
        BlitzTop()
    }
}
