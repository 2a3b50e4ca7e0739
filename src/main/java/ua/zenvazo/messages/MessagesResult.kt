/*
 * Result types for message operations: a fetched list, one fetched message, or a completed removal
 * or update.
 */
package ua.zenvazo.messages

import com.norrovo.app.shared.core.BaseResult

sealed interface MessagesResult : BaseResult {
    data class GetMessages(val messages: List<RemoteMessage>) : MessagesResult
    data class GetMessage(val message: RemoteMessage) : MessagesResult
    data object RemoveMessage : MessagesResult
    data object UpdateMessage : MessagesResult
}
