package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameType

// Only TOP and TOP_WIN game types need the blitz top; others get an empty one.
internal suspend fun gameTypeBlitzTopJob(
    blitzGameType: BlitzGameType,
    repo: BlitzRepo
): BlitzTop {
    return if (blitzGameType in listOf(BlitzGameType.TOP, BlitzGameType.TOP_WIN)) {
        // The top is always fetched for INSTANT, whichever of the two types asked for it.
        val blitzTopResult = repo.getBlitzTop(listOf(BlitzGameType.INSTANT))
        if (blitzTopResult is BlitzResult.GetBlitzTop) {
            blitzTopResult.blitzTop
        } else {
            BlitzTop()
        }
    } else {
        BlitzTop()
    }
}
