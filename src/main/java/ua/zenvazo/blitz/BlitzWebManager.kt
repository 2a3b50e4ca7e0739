/*
 * Builds a game launch URL on the IO dispatcher from the game id, the mode and the player token
 * fields, and returns it as BlitzWebResult.CreateGameUrl. In money mode it returns an UNKNOWN
 * error unless all three token fields are set. Other modes accept missing fields and leave their
 * parameters out.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.blitz_games.BlitzGameMode
import com.norrovo.app.shared.blitz_games.toRemoteString
import com.norrovo.app.shared.core.BaseResult

import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class BlitzWebManager {
    suspend fun createGameUrl(
        gameId: Long,
        gameMode: BlitzGameMode,
        blitzToken: BlitzToken
    ): BaseResult = withContext(Dispatchers.IO) {
        Timber.d("createGameUrl: gameId=$gameId gameMode=$gameMode")
        val bkey = blitzToken.bkey
        val btoken = blitzToken.btoken
        val bsession = blitzToken.bsession
        // Money games require a complete player session
        if (gameMode == BlitzGameMode.MONEY && (bkey == null || btoken == null || bsession == null)) {
            return@withContext BaseResult.Error(ErrorType.UNKNOWN)
        }

        val url = buildString {
            // The start and the tests point the game frame at the local stand-in through this property.
            append(System.getProperty("app.blitzFrameUrl") ?: "https://frame.blitz-loto.com/commonLaunchGame")
            // Each multi-argument append writes its name, value and separator in order; lang
            // closes the fixed part with the device locale's language code unencoded.
            append("?")
                .append("currency=", "UAH", "&")
                .append("token=", "BLITZ_API_TOKEN_PLACEHOLDER".addingPercentEncoding(), "&")
                .append("gameId=", gameId, "&")
                .append("gameMode=", gameMode.toRemoteString(), "&")
                .append("lobbyUrl=", "unl://home", "&")
                .append("devicetype=", "mobile", "&")
                .append("mobileapp=", "1", "&")
                .append("lang=", Locale.getDefault().language)
            // A null field drops its whole parameter, and the leading & follows on from lang.
            bkey?.let { append("&", "playerId=", it.addingPercentEncoding()) }
            bsession?.let { append("&", "sessionToken=", it.addingPercentEncoding()) }
            btoken?.let { append("&", "userinst=", it.addingPercentEncoding()) }
        }
        BlitzWebResult.CreateGameUrl(url)
    }

    /**
     * This applies form encoding with UTF-8, so a space becomes + rather than %20.
     */
    private fun String.addingPercentEncoding(): String {
        return URLEncoder.encode(this, StandardCharsets.UTF_8.toString())
    }
}
