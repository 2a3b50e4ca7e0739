/*
 * Shows pages that ask for a new window in a bottom sheet, and dismisses that sheet when the
 * window closes.
 */
package ua.zenvazo.pay

import android.os.Build
import android.os.Message
import android.webkit.WebView
import android.webkit.WebView.WebViewTransport
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kevinnzou.web.AccompanistWebChromeClient
import com.norrovo.app.shared.web.init
import timber.log.Timber

class PayWebChromeClient : AccompanistWebChromeClient() {

    private var dialog: BottomSheetDialog? = null

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        Timber.d("onCreateWindow")
        val newWebView = WebView(view.context).apply {
            init()
        }

        // getWebViewClient exists only from API 26, so older devices give the popup the default
        // client.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            newWebView.webViewClient = view.webViewClient
        }

        // Sharing this client routes nested popups and the popup's close request back to these
        // handlers.
        newWebView.webChromeClient = this

        // Only the latest sheet is held, so a second popup replaces the reference to the first.
        dialog = BottomSheetDialog(view.context).apply {
            setContentView(newWebView)
        }

        dialog!!.show()

        // Setting the transport's WebView and sending the message attaches the popup as the
        // requested window; returning true confirms it.
        val transport = resultMsg.obj as WebViewTransport
        transport.webView = newWebView
        resultMsg.sendToTarget()
        return true
    }

    override fun onCloseWindow(window: WebView?) {
        Timber.d("onCloseWindow")
        super.onCloseWindow(window)
        dialog?.dismiss()
    }
}
