/*
 * Supplies a view model whose URL fetch and game lookup do nothing, so it never emits results or
 * URLs.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameMode
import com.norrovo.app.shared.blitz_games.BlitzGameType

class BlitzWebViewModelPreview(blitzGameMode: BlitzGameMode) : BlitzWebViewModel(blitzGameMode) {

    override suspend fun getUrl() {

    }

    override fun findGame(blitzGameType: BlitzGameType, gameId: Long) {

    }
}
