/*
 * Serializable data holding the confirmation channel plus the user's email and phone.
 */
package ua.zenvazo.user

import kotlinx.serialization.Serializable

@Serializable
data class UserConfirmScreen(
    val type: UserConfirmType,
    val email: String,
    val phone: String,
)
