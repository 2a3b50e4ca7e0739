/*
 * Applies fixed WebView settings in one call: file access on, pinch zoom with built-in controls
 * but no on-screen zoom buttons, and wide-viewport overview layout.
 */
package com.norrovo.app.shared.promo

import android.webkit.WebView

internal object ActionWebScreenSettings : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.settings.allowFileAccess = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
    }
}
