/*
 * Argument-free value marked @Serializable, so kotlinx.serialization can encode it.
 */
package ua.zenvazo.user

import kotlinx.serialization.Serializable

@Serializable
data object DiyaVerifyScreen
