/*
 * Drives an in-app browser screen. onCreate stores the close flag and the redirect substrings,
 * then loads the URL, or else posts the given form, or goes back when there is neither. The
 * progress bar is shown on the first view attach and hidden by onPageFinished. onPageChanged tests
 * each new URL against the stored substrings and opens home on a match when closing is enabled.
 * onCreate has to run before onPageChanged, or the list stays empty and nothing matches.
 */
package ua.zenvazo.mvp.presenter

import android.util.Log

import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.response.Form
import ua.zenvazo.mvp.model.entity.remote_config.RedirectUrls
import ua.zenvazo.mvp.view.BrowserView

class BrowserPresenter : BasePresenter<BrowserView>() {

    private var closeOnRedirectToUnl = false
    private var redirectUrls: List<String> = emptyList()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState?.setProgressBarVisibility(true)
    }

    fun onCreate(url: String?, closeOnRedirectToUnl: Boolean, form: Form?, redirectUrls: RedirectUrls) {
        App.testLogs.add("Browser onCreate |$url| |$form| |$closeOnRedirectToUnl| |$redirectUrls|")
        this.closeOnRedirectToUnl = closeOnRedirectToUnl
        this.redirectUrls = redirectUrls.urls
        Log.i("REDIRECT", redirectUrls.toString())

        // An empty URL counts the same as null, so the form path is tried instead.
        if(url.isNullOrEmpty()) {
            form?.let {
                viewState?.loadForm(it.action, it.fields)
            } ?: viewState?.back()
        } else {
            viewState?.loadPage(url)
        }
    }

    fun onPageFinished() {
        viewState?.setProgressBarVisibility(false)
    }

    fun onPageChanged(url: String?) {
        App.testLogs.add("Browser onPageChanged |$url|")
        var matchRedirectUrl = false

        for (redirectUrl in redirectUrls) {
            App.testLogs.add("Browser onPageChanged redirectUrl |$redirectUrl|")
            // Matching is by substring, so a redirect entry "done" matches any URL containing
            // "done". The loop keeps going after a hit and logs every entry.
            if(url != null && url.contains(redirectUrl)) {
                App.testLogs.add("Browser onPageChanged redirectUrl contains |$redirectUrl|")
                matchRedirectUrl = true
            }
        }
        App.testLogs.add("Browser onPageChanged redirectUrl $closeOnRedirectToUnl $matchRedirectUrl")
        if (closeOnRedirectToUnl && url != null && matchRedirectUrl) {
            viewState?.openHome()
        }
    }
}
