package ua.zenvazo.user

import kotlinx.serialization.Serializable

/**
 * A stateless single instance that kotlinx.serialization can encode and decode.
 */
@Serializable
internal data object UserScreen
