/*
 * Receives calls from page JavaScript through annotated methods, logs each with Timber, and relays
 * the same arguments unchanged to a single Callback.
 */
package com.norrovo.app.shared.promo

import android.webkit.JavascriptInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

// Мост для JS: вызовы со страницы передаются в callback на главном потоке
class TournamentJS(
    private val callback: Callback
) {

    interface Callback {
        fun openDocument(url: String)
        fun selectGames(blitzGameType: String)
        fun selectGame(gameId: String, title: String, orientation: String)
    }

    @JavascriptInterface
    fun openDocument(url: String) {
        Timber.d("openDocument: url=$url")
        // Each call builds a fresh CoroutineScope, so the launched job is not cancelled with any
        // lifecycle.
        CoroutineScope(Dispatchers.Main).launch { callback.openDocument(url) }
    }

    @JavascriptInterface
    fun selectGames(blitzGameType: String) {
        Timber.d("selectGames")
        CoroutineScope(Dispatchers.Main).launch { callback.selectGames(blitzGameType) }
    }

    @JavascriptInterface
    fun selectGame(gameId: String, title: String, orientation: String) {
        Timber.d("selectGame: gameId=$gameId")
        CoroutineScope(Dispatchers.Main).launch { callback.selectGame(gameId, title, orientation) }
    }

}
