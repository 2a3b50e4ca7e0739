/*
 * Stores the auth session as JSON under one SharedPreferences key, parses it back with Gson and
 * removes it on clear.
 */
package ua.zenvazo.auth

import android.content.SharedPreferences
import com.google.gson.JsonSyntaxException
import com.norrovo.app.shared.core.BasePreferences
import timber.log.Timber

class AuthPreferences(preferences: SharedPreferences) : BasePreferences(preferences) {

    private object Keys {
        /**
         * Changing this string orphans sessions already saved under it.
         */
        const val AUTH_SESSION = "AUTH_TOKEN"
    }

    fun setAuthSession(authSession: AuthSession) {
        setJson(Keys.AUTH_SESSION, authSession)
    }

    /**
     * A missing key or malformed JSON yields null, the latter logged, so corrupt data reads as no
     * session.
     */
    fun getAuthSession(): AuthSession? = try {
        preferences.getString(Keys.AUTH_SESSION, null)?.let { authSession ->
            gson.fromJson(authSession, AuthSession::class.java)
        }
    } catch (ex: JsonSyntaxException) {
        Timber.e(ex)
        null
    }

    fun clearAuthSession() {
        remove(Keys.AUTH_SESSION)
    }
}
