/*
 * Implements TournamentJS.Callback by logging each call through Timber and then turning it into
 * app navigation or a caller-supplied handler. Documents open in a PdfScreen. Lobby requests pass
 * their string, converted to a BlitzGameType, to onSelectGameLobby. Game requests parse their id
 * and orientation before calling onSelectGame.
 */
package com.norrovo.app.shared.promo

import androidx.navigation.NavHostController
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.blitz_games.toBlitzGameType
import com.norrovo.app.shared.core.ScreenOrientation
import com.norrovo.app.shared.core.toScreenOrientation
import com.norrovo.app.shared.pdf.PdfScreen
import com.norrovo.app.shared.utils.navigateTo
import timber.log.Timber

class TournamentWebScreenCallback(
    private val navigation: NavHostController,
    private val onSelectGameLobby: (blitzGameType: BlitzGameType) -> Unit,
    private val onSelectGame: (gameId: Long, gameTitle: String, orientation: ScreenOrientation) -> Unit,
) : TournamentJS.Callback {

    override fun openDocument(url: String) {
        Timber.d("openDocument: url=$url")
        navigation.navigateTo(PdfScreen("", url))
    }

    override fun selectGames(blitzGameType: String) {
        Timber.d("selectGames")
        onSelectGameLobby(blitzGameType.toBlitzGameType())
    }

    override fun selectGame(gameId: String, title: String, orientation: String) {
        Timber.d("selectGame: gameId=$gameId")
        // gameId.toLong() throws NumberFormatException when the id is not a decimal long, for
        // example "abc", so onSelectGame is not reached.
        onSelectGame(gameId.toLong(), title, orientation.toScreenOrientation())
    }
}
