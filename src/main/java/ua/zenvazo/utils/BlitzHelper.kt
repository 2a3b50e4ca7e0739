package ua.zenvazo.utils

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView

/**
 * WebView chores of the blitz screens: the session cookies a game page reads, and the cache games
 * leave behind.
 */
class BlitzHelper(private val context: Context) {

    /**
     * Deletes the app cache directory and the WebView databases; a failure is ignored.
     */
    fun clearCache() {
        try {
            context.cacheDir.deleteRecursively()
            context.deleteDatabase("webview.db")
            context.deleteDatabase("webviewCache.db")
        } catch (e: Exception) {
        }
    }

    companion object {
        fun setCookies(webView: WebView, baseUrl: String, cookies: Map<String, String>) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            cookies.forEach { (name, value) -> cookieManager.setCookie(baseUrl, "$name=$value") }
            cookieManager.flush()
        }
    }
}
