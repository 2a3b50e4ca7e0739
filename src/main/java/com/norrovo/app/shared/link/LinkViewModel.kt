/*
 * Resolves an incoming Intent to a deep-link string and routes held or given links through
 * linkNavigator. parseLink asks Firebase Dynamic Links first and falls back to the intent's own
 * extras and data URI when Firebase returns no link or fails. The resulting string goes to the
 * caller's callback and is not stored. homeLinkState and authLinkState each hold one pending link,
 * which navigateFromHome and navigateFromAuth pass on and then reset to empty, so each pending
 * link is used by one navigation.
 */
package com.norrovo.app.shared.link

import android.content.Context
import android.content.Intent
import androidx.navigation.NavHostController
import com.google.firebase.Firebase
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.utils.showRedirectDialog
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

abstract class LinkViewModel(
    val linkNavigator: LinkNavigator
) : BaseViewModel() {

    val homeLinkState = MutableStateFlow("")
    val authLinkState = MutableStateFlow("")

    val authRegisterConfirmed = MutableStateFlow(false)

    /**
     * The Firebase task completes asynchronously, and onParseSuccess is invoked from both the
     * success and failure listeners, so the caller receives a string either way, possibly empty.
     */
    @Suppress("DEPRECATION")
    fun parseLink(intent: Intent, onParseSuccess: (String) -> Unit) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { link: PendingDynamicLinkData? ->
                onParseSuccess(
                    link?.link?.toString() ?: parseLinkWithoutFirebase(intent)
                )
            }
            .addOnFailureListener {
                Timber.w("Failed to receive dynamic link from Firebase")
                onParseSuccess(parseLinkWithoutFirebase(intent))
            }
    }

    /**
     * Sources are checked in a fixed priority: the EXTRAS_DEEP_LINK extra, then deep_link, then
     * intent.data. For example, an intent with both deep_link and a data URI yields the deep_link
     * value, and an intent with none of them yields an empty string.
     */
    private fun parseLinkWithoutFirebase(intent: Intent): String {
        val extrasDeepLink = intent.extras?.getString("EXTRAS_DEEP_LINK")
        val deepLinkExtra = intent.extras?.getString("deep_link")
        val dataUri = intent.data?.toString()

        if (extrasDeepLink != null) {
            return extrasDeepLink
        } else {
            if (deepLinkExtra != null) {
                return deepLinkExtra
            } else {
                if (dataUri != null) {
                    return dataUri
                } else {
                    Timber.i("No deep links was found in $intent")
                }
            }
        }

        return ""
    }

    fun navigateFromHome(
        context: Context,
        navigation: NavHostController,
    ) {
        linkNavigator.navigate(
            context = context,
            navigation = navigation,
            link = homeLinkState.value
        )
        // Because the value is cleared after navigating, a repeated call with no new link passes
        // an empty link.
        homeLinkState.value = ""
    }

    fun navigateFromHome(
        context: Context,
        navigation: NavHostController,
        link: String,
        navigateToWeb: Boolean = false
    ) {
        // With navigateToWeb set, linkNavigator is skipped and the redirect dialog gets the raw
        // link; this overload never touches homeLinkState.
        if (navigateToWeb)
            context.showRedirectDialog(navigation, link)
        else
            linkNavigator.navigate(
                context = context,
                navigation = navigation,
                link = link
            )
    }

    fun navigateFromAuth(
        context: Context,
        navigation: NavHostController
    ) {
        linkNavigator.navigate(
            context = context,
            navigation = navigation,
            link = authLinkState.value
        )
        authLinkState.value = ""
    }
}
