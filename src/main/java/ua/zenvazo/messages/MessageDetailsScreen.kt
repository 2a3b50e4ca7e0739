/*
 * Route arguments for the details screen, serialized for type-safe navigation.
 */
package ua.zenvazo.messages

import kotlinx.serialization.Serializable

@Serializable
data class MessageDetailsScreen(
    val title: String,
    val text: String,
    val dateTime: String
)
