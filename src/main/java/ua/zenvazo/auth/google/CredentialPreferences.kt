/*
 * Keeps a per email/password boolean flag in SharedPreferences instead of the pair itself. Saving
 * and checking build the same key: a fixed prefix, an underscore, then the hex SHA-256 of
 * "email:password". A lookup is true only for exactly the strings saved, and it defaults to false.
 */
package ua.zenvazo.auth.google

import android.content.SharedPreferences

import com.norrovo.app.shared.core.BasePreferences

import java.security.MessageDigest

class CredentialPreferences(preferences: SharedPreferences) : BasePreferences(preferences) {
    /**
     * Зберегти,
     * що для email/password
     * облікові дані збережено
     */
    fun saveCredentials(email: String, password: String) {
        setValue(
            getCredentialKey(email, password),
            true,
        )
    }

    /**
     * Перевірка,
     * чи збережено облікові дані
     * для email/password
     */
    fun isCredentialsAvailable(email: String, password: String): Boolean {
        val key = getCredentialKey(email, password)
        return preferences.getBoolean(key, false)
    }

    /**
     * Унікальний ключ на email/password
     */
    private fun getCredentialKey(email: String, password: String): String =
        Keys.CREDENTIAL_SAVED + "_" + hashCredentials(email, password)

    /**
     * Хеш від email:password
     */
    private fun hashCredentials(email: String, password: String): String {
        val input = "$email:$password"
        val digest = MessageDigest.getInstance("SHA-256")
        // toByteArray uses UTF-8. The 32-byte digest becomes 64 lowercase hex characters, two per
        // byte.
        val hashBytes = digest.digest(input.toByteArray())

        // Перетворюємо хеш у hex-рядок
        return hashBytes.joinToString("") { "%02x".format(it) }
    }

    private object Keys {
        const val CREDENTIAL_SAVED = "CREDENTIAL_SAVED"
    }
}
