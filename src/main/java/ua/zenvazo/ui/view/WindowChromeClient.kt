package ua.zenvazo.ui.view

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Hands a page's window.close() to the screen that shows it.
 */
class WindowChromeClient(private val onClose: () -> Unit) : WebChromeClient() {
    override fun onCloseWindow(window: WebView?) {
        onClose()
    }
}
