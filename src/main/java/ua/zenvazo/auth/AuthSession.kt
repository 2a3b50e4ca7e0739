/*
 * Holds the token and tempId that handleAuthResponse passes to onSuccess once authorized.
 */
package ua.zenvazo.auth

data class AuthSession(
    val token: String,
    val tempId: String,
)
