/*
 * Keeps a single LastPayment under one SharedPreferences key. It is written through
 * BasePreferences.setJson, read back with the inherited gson instance and deleted with remove.
 */
package ua.zenvazo.pay

import android.content.SharedPreferences

import com.google.gson.JsonSyntaxException
import com.norrovo.app.shared.core.BasePreferences

import timber.log.Timber

class PayPreferences(preferences: SharedPreferences) : BasePreferences(preferences) {

    private object Keys {
        const val LAST_PAYMENT = "LAST_PAYMENT"
    }

    fun setLastPayment(lastPayment: LastPayment) {
        setJson(Keys.LAST_PAYMENT, lastPayment)
    }

    /**
     * The stored JSON is parsed again on every read. A missing key gives null, and malformed JSON
     * is logged and also gives null, so callers cannot tell the two cases apart.
     */
    val lastPayment: LastPayment?
        get() =
            try {
                preferences.getString(Keys.LAST_PAYMENT, null)?.let { json ->
                    gson.fromJson(json, LastPayment::class.java)
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(e)
                null
            }

    fun clear() {
        remove(Keys.LAST_PAYMENT)
    }
}
