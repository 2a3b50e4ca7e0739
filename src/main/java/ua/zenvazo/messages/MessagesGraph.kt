/*
 * Route key for the nested messages graph; it carries no data.
 */
package ua.zenvazo.messages

import kotlinx.serialization.Serializable

@Serializable
data object MessagesGraph
