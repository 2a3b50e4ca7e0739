package ua.zenvazo.messages

import kotlinx.serialization.Serializable

/**
 * A fieldless object, so it serializes with no stored values.
 */
@Serializable
data object MessagesScreen
