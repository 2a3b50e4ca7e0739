/*
 * Shows a payment page in a web view and turns navigation to result pages into calls on the
 * payment view model. Both view models' results are collected. The payment model gets onCreate
 * with the home navigation controller on entry and onDispose when the screen leaves composition.
 * On each page start, the client checks the URL. On the app's own domains, a success route calls
 * onSuccess and a failed route calls onFailed, and either one ends the handling there. Any other
 * URL records whether it contains "success" and then goes on to the default handling.
 */
@file:JvmName("PayWebScreenKt")

package ua.zenvazo.pay

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import com.kevinnzou.web.AccompanistWebViewClient
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.web.BaseWebView

import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.utils.collectResult

import timber.log.Timber

@Composable
fun PayWebScreen(
    modifier: Modifier = Modifier,
    args: PayWebScreen,
    payViewModel: PayViewModel,
    shopViewModel: ShopViewModel,
) {
    val controller = LocalHomeNavigation.current

    payViewModel.collectResult { }
    shopViewModel.collectResult { }

    // Keyed on Unit, so onCreate runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        payViewModel.onCreate(controller)
    }

    // Pairs with onCreate above: onDispose runs once when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            payViewModel.onDispose()
        }
    }

    val url = args.url
    val html = args.html

    val webChromeClient = PayWebChromeClient()
    val webViewClient = object : AccompanistWebViewClient() {
        private val successRoutes = arrayOf("successful_payment", "successful_top_up")
        private val failedRoutes = arrayOf("payment_fail")
        private val allianceRoutes = arrayOf("alliance_payment")

        // A host matches a domain exactly or as a subdomain, ignoring case. For example, with
        // domain "a.b", host "x.a.b" matches but "xa.b" does not, because the suffix must start
        // with a dot. A URL without a host never matches.
        private fun isUnlHost(url: String): Boolean {
            val host = Uri.parse(url).host?.lowercase() ?: return false
            fun matches(domain: CharSequence): Boolean {
                val d = domain.toString().lowercase()
                // An empty domain entry never matches.
                return d.isNotEmpty() && (host == d || host.endsWith(".$d"))
            }
            return ClientConfig.UNL_DOMAINS.any { matches(it) } || matches(ClientConfig.UNL_DOMAIN)
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            Timber.d("onPageStarted: $url")
            if (url == null) return
            // Result routes are only honoured on the app's own domains
            if (isUnlHost(url)) {
                // Success is tested before failure, so a URL holding both kinds of route counts as
                // success. Both branches return before transactionPayed is set and before the base
                // handler runs.
                when {
                    successRoutes.any { url.contains(it) } -> {
                        payViewModel.onSuccess()
                        return
                    }
                    failedRoutes.any { url.contains(it) } -> {
                        payViewModel.onFailed()
                        return
                    }
                }
            }

            // This is rewritten on every other page start from any host, so it reflects only the
            // latest such URL.
            payViewModel.transactionPayed = url.contains("success")

            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            Timber.d("onPageFinished: $url")
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            Timber.e("onReceivedError ${error?.errorCode} ${error?.description}")
            super.onReceivedError(view, request, error)
        }

        // The error is only logged. Handling it is left to the base client.
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            Timber.e("onReceivedSslError ${error?.url}")
            super.onReceivedSslError(view, handler, error)
        }
    }

    BaseWebView(
        modifier = modifier,
        url = url,
        html = html,
        client = webViewClient,
        chromeClient = webChromeClient,
    )
}
