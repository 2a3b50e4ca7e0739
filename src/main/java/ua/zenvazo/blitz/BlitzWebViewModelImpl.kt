/*
 * Supplies the live blitz web view model: on creation it asks the web manager for a game URL using
 * the id, mode and token, publishes every result, and loads a successful URL into the web view
 * navigator.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameMode
import com.norrovo.app.shared.blitz_games.BlitzGameType
import kotlinx.coroutines.runBlocking

class BlitzWebViewModelImpl(
    blitzGameMode: BlitzGameMode,
    private val gameId: Long,
    private val blitzToken: BlitzToken,
    private val blitzWebManager: BlitzWebManager,
    private val blitzRepo: BlitzRepo
) : BlitzWebViewModel(blitzGameMode) {

    init {
        // Start fetching the game URL while the view model is being created
        launch {
            getUrl()
        }
    }

    override suspend fun getUrl() {
        blitzWebManager.createGameUrl(
            gameId = gameId,
            gameMode = gameMode.value,
            blitzToken = blitzToken
        ).also { result ->
            resultFlow.emit(result)
            // Only a CreateGameUrl result carries a URL; any other result still reaches resultFlow
            // but leaves url and the navigator unchanged.
            if (result is BlitzWebResult.CreateGameUrl) {
                url.emit(result.url)
                webViewNavigator.loadUrl(url = result.url)
            }
        }
    }

    override fun findGame(blitzGameType: BlitzGameType, gameId: Long) {
        // The repository's answer goes to the same resultFlow that getUrl feeds.
        launch {
            resultFlow.emit(blitzRepo.findGame(blitzGameType, gameId))
        }
    }
}
