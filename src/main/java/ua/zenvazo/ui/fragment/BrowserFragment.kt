/*
 * Hosts a WebView screen that the presenter drives: initView hands the navigation arguments and
 * the shared redirect URL list to the presenter, which then calls back into loadPage, loadForm,
 * openHome or setProgressBarVisibility. Page events from the WebView client flow back the other
 * way, to the presenter and to two callbacks held in the companion object. Those callbacks are
 * static, so they outlive any one instance, and start sets them just before it navigates. Each
 * visited URL goes to the history callback, and openHome prefers the redirect callback over
 * navigating home.
 */
package ua.zenvazo.ui.fragment

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import java.net.URLEncoder
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.databinding.FragmentBrowserBinding
import ua.zenvazo.mvp.model.entity.api.response.Form
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.BrowserPresenter
import ua.zenvazo.mvp.view.BrowserView
import ua.zenvazo.ui.view.WindowChromeClient
import ua.zenvazo.utils.setGone

class BrowserFragment : BaseFragment<FragmentBrowserBinding>(), BrowserView {

    companion object {
        /**
         * Shared by every instance; each start call overwrites both, so passing null clears a
         * callback left by an earlier screen.
         */
        var onRedirect: ((String) -> Unit)? = null
        var onHistoryChange: ((String) -> Unit)? = null

        /**
         * Both overloads do the same work and differ only in where the NavController comes from;
         * the URL, flag and form travel in the args bundle, the callbacks do not.
         */
        fun start(
            view: View,
            urlToOpen: String?,
            form: Form? = null,
            closeOnRedirectToUnl: Boolean = false,
            doOnRedirect: ((String) -> Unit)? = null,
            doOnHistoryChange: ((String) -> Unit)? = null
        ) {
            onRedirect = doOnRedirect
            onHistoryChange = doOnHistoryChange
            view.findNavController().navigate(
                R.id.actionToBrowserFragment,
                BrowserFragmentArgs.Builder(urlToOpen, closeOnRedirectToUnl, form).build().toBundle()
            )
        }

        fun start(
            navController: NavController,
            urlToOpen: String?,
            form: Form? = null,
            closeOnRedirectToUnl: Boolean = false,
            doOnRedirect: ((String) -> Unit)? = null,
            doOnHistoryChange: ((String) -> Unit)? = null
        ) {
            onRedirect = doOnRedirect
            onHistoryChange = doOnHistoryChange
            navController.navigate(
                R.id.actionToBrowserFragment,
                BrowserFragmentArgs.Builder(urlToOpen, closeOnRedirectToUnl, form).build().toBundle()
            )
        }
    }

    private val presenter by moxyPresenter { BrowserPresenter() }
    private val args by navArgs<BrowserFragmentArgs>()

    /**
     * Holds the last URL given to loadPage and stays empty until loadPage runs; the chrome client
     * callback compares the current WebView URL with it.
     */
    private var baseStartUrl = ""

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentBrowserBinding = FragmentBrowserBinding.inflate(inflater, parent, false)

    override fun initView() {
        // Runs only when arguments exist, and each value is read by parsing the bundle again.
        arguments?.let { args ->
            presenter.onCreate(
                BrowserFragmentArgs.fromBundle(args).url,
                BrowserFragmentArgs.fromBundle(args).closeOnRedirectToUnl,
                BrowserFragmentArgs.fromBundle(args).form,
                mainViewModel.redirectUrls
            )
        }
        initWebView()
    }

    override fun loadPage(url: String) {
        App.testLogs.add("Browser loadPage |$url|")
        baseStartUrl = url
        binding.webView.loadUrl(url)
    }

    override fun loadForm(action: String, fields: HashMap<String, String>) {
        App.testLogs.add("Browser loadForm |$action| $fields")
        var formFields = ""
        // Builds a body such as a=x+y&b=1& from {a: "x y", b: "1"}: only values are URL-encoded,
        // so a space becomes +, keys go in as they are, every pair keeps a trailing &, order
        // follows HashMap iteration, and an empty map posts an empty body.
        for (item in fields) {
            val field = "${item.key}=${URLEncoder.encode(item.value, "UTF-8")}&"
            formFields += field
            App.testLogs.add("Browser fields |$field|")
        }
        App.testLogs.add("Browser postUrl |$action| ${formFields.toByteArray()}")
        // postUrl sends the bytes as the POST body to action; toByteArray uses UTF-8, the same
        // charset used to encode the values.
        binding.webView.postUrl(action, formFields.toByteArray())
    }

    override fun openHome() {
        // With a redirect callback set, the current URL, or an empty string when the WebView has
        // none, goes to the caller and no navigation happens.
        if (onRedirect != null) {
            onRedirect?.invoke(binding.webView.url ?: "")
        } else {
            // The action is defined only from browserFragment, so navigating while another
            // destination is current would throw; this check skips it instead.
            if (findNavController().currentDestination?.id == R.id.browserFragment)
                findNavController().navigate(
                    BrowserFragmentDirections.actionBrowserFragmentToHomeFragment()
                )
        }
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        binding.progressBarBrowser.setGone(isVisible)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        binding.webView.webChromeClient = WindowChromeClient {
            // Reopens this screen on the same URL. The start call passes the current callbacks on,
            // so both static callbacks are kept.
            if (binding.webView.url == baseStartUrl) {
                // Popping first removes this screen, so the start call below replaces it rather
                // than stacking a second copy.
                findNavController().popBackStack()
                start(
                    findNavController(),
                    binding.webView.url,
                    args.form,
                    args.closeOnRedirectToUnl,
                    onRedirect,
                    onHistoryChange
                )
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                presenter.onPageFinished()
                App.testLogs.add("Browser onPageFinished |$url|")
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                App.testLogs.add("Browser doUpdateVisitedHistory |$url| $isReload")
                // A null URL reaches the callback as an empty string, while the presenter gets the
                // raw nullable value.
                onHistoryChange?.invoke(url ?: "")
                presenter.onPageChanged(url)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                App.testLogs.add("Browser onReceivedSslError |$error|")
                // Cancelling stops loading the resource that raised the error instead of
                // proceeding past it.
                handler?.cancel()
            }
        }

        binding.webView.settings.apply {
            val cookieManager = CookieManager.getInstance()

            cookieManager.setAcceptCookie(true)
            // Third-party cookies are enabled per WebView, so this call needs the view itself, not
            // just the global CookieManager.
            cookieManager.setAcceptThirdPartyCookies(binding.webView, true)
            javaScriptEnabled = true
            loadWithOverviewMode = true
            allowFileAccess = true
            allowContentAccess = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            builtInZoomControls = false
            // Together with javaScriptCanOpenWindowsAutomatically, this makes window.open requests
            // go to the chrome client's onCreateWindow rather than loading in this view.
            setSupportMultipleWindows(true)
        }
    }

    /**
     * Left empty, so this screen applies nothing from the toolbar entity.
     */
    override fun initToolbar(toolbar: ToolbarEntity) {}
}
