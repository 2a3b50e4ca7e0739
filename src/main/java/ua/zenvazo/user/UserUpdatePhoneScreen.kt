/*
 * Serializable value pairing an update-phone type with an email address.
 */
package ua.zenvazo.user

import kotlinx.serialization.Serializable

@Serializable
data class UserUpdatePhoneScreen(val type: UpdatePhoneType, val email: String)
