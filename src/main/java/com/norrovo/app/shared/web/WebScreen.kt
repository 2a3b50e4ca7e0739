/*
 * Hosts web pages in Compose: WebScreen carries a URL as a serializable argument, and the
 * WebScreen composable hands it to BaseWebView. BaseWebView keeps one WebViewState, wraps the view
 * in LoadingBox driven by that state's loading flag, and on creation runs init before the caller's
 * hook and any inline HTML load.
 */
package com.norrovo.app.shared.web

import kotlinx.serialization.Serializable
import android.annotation.SuppressLint
import android.view.Gravity
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.toArgb
import com.kevinnzou.web.AccompanistWebChromeClient
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.WebContent
import com.kevinnzou.web.WebView
import com.kevinnzou.web.WebViewNavigator
import com.kevinnzou.web.WebViewState
import com.kevinnzou.web.rememberWebViewNavigator
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.LoadingBox

@Serializable
data class WebScreen(val url: String)

@Composable
fun BaseWebView(
    modifier: Modifier = Modifier,
    url: String,
    html: String? = null,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onCreated: (WebView) -> Unit = {},
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    chromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
) {
    // Built without keys, so the state keeps the first url; a later url on recomposition does not
    // replace it.
    val state = remember {
        WebViewState(WebContent.Url(url))
    }
    val backgroundColor = LocalTheme.current.background

    LoadingBox(
        modifier
            .fillMaxSize()
            .clipToBounds()
            .background(backgroundColor),
        loading = state.isLoading
    ) {
        // -1 is MATCH_PARENT, so the view fills the box both ways and is centred.
        val params = FrameLayout.LayoutParams(-1, -1, Gravity.CENTER)
        WebView(
            state = state,
            layoutParams = params,
            onCreated = remember(backgroundColor, onCreated, html, url) {
                {
                    it.init()
                    it.setBackgroundColor(backgroundColor.toArgb())

                    // Runs after init, so the caller can override any setting applied there.
                    onCreated(it)
                    if (html != null) {
                        // Using url as the base URL lets relative links in the inline HTML resolve
                        // against it.
                        it.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
                    }
                }
            },
            navigator = navigator,
            client = client,
            chromeClient = chromeClient,
        )
    }
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.init() {
    // CookieManager is process-wide, so accepting cookies here affects every WebView in the app.
    with(CookieManager.getInstance()) {
        setAcceptCookie(true)
        setAcceptThirdPartyCookies(this@init, true)
        flush()
    }
    with(settings) {
        javaScriptEnabled = true
        domStorageEnabled = true
        // Every load goes to the network rather than the HTTP cache.
        cacheMode = WebSettings.LOAD_NO_CACHE
        loadWithOverviewMode = true
        allowFileAccess = true
        allowContentAccess = true
        javaScriptCanOpenWindowsAutomatically = true
        loadsImagesAutomatically = true
        builtInZoomControls = false
        setSupportMultipleWindows(true)
        setSupportZoom(true)
        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        allowFileAccessFromFileURLs = false
        allowUniversalAccessFromFileURLs = false
    }
}

@Composable
fun WebScreen(
    modifier: Modifier = Modifier,
    args: WebScreen
) {
    // Only the url is passed; every other parameter keeps its default.
    BaseWebView(
        modifier,
        url = args.url
    )
}
