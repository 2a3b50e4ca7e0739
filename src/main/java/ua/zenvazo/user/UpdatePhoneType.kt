/*
 * Serializable choice between adding and editing, which tags a phone update.
 */
package ua.zenvazo.user

import kotlinx.serialization.Serializable

@Serializable
enum class UpdatePhoneType {
    ADD, EDIT
}
