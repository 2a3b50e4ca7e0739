/*
 * Holds request limits, contact details, the office location and the API domains as one app-wide
 * singleton. Only UNL_DOMAIN can change at runtime. saveState and restoreState move it through a
 * Bundle, so a domain chosen while the app runs survives a state save and restore.
 */
package com.norrovo.app.shared.core

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

/**
 * As a Kotlin object there is one instance per process, so any write to UNL_DOMAIN is seen by
 * every later reader.
 */
object ClientConfig: Savable {

    const val UNL_REQUEST_DELAY = 0L //0

    const val UNL_TIMEOUT_HEADER = "UNL_TIMEOUT_HEADER"
    const val UNL_USER_AGENT_HEADER = "User-Agent"
    const val UNL_USER_AGENT_ANDROID = "android_unl"
    const val UNL_USER_AGENT_NONE = "None"
    const val UNL_MAX_REQUESTS = 16
    const val UNL_RETRY_COUNT = 3
    const val UNL_RETRY_DELAY = 300L
    const val UNL_TIMEOUT = 10_000L //10 seconds

    const val UNL_EMAIL = "info@app.example"
    const val UNL_PHONE = "0 800 000 000"

    const val UNL_BLOG_DOMAIN = "blog.example"
    const val UNL_ADDRESS_NAME =
        "вул. Прикладна, 10 (5 поверх)\nОфісний центр ”Example Plaza”"

    const val UNL_TELEGRAM_BOT = "example_support_bot"
    val UNL_ADDRESS_LOCATION = LatLng(50.44217630867062, 30.49827309514531)

    //Domains
    var UNL_DOMAIN = "https://app.example"

    /**
     * UNL_DOMAIN starts as the third entry of this list.
     */
    val UNL_DOMAINS = listOf(
        "https://api.example",
        "https://mirror1.example",
        "https://app.example",
        "https://mirror2.example",
        "https://mirror3.example",
        "https://mirror4.example"
    )

    //Languages
    val UNL_LANGUAGE_ROUTES = arrayOf("en", "ru", "uk")

    override fun saveState(bundle: Bundle) {
        Timber.d("saveState")

        // The key must match the one read in restoreState.
        bundle.putString("UNL_DOMAIN", UNL_DOMAIN)
    }

    override fun restoreState(bundle: Bundle) {
        Timber.d("restoreState")

        // If the key is absent, the current value is kept, so an empty bundle leaves the domain
        // unchanged.
        UNL_DOMAIN = bundle.getString("UNL_DOMAIN", ClientConfig.UNL_DOMAIN)
    }
}
