/*
 * Provides a view model whose overrides do nothing, so the flows it inherits are never updated.
 */
package ua.zenvazo.messages

import android.content.Context

class MessagesViewModelPreview() : MessagesViewModel() {
    override suspend fun getMessages(loadNext: Boolean) {}

    override fun removeMessage(context: Context, id: Long) {}

    override fun updateMessage(id: Long, new: Boolean) {}
}
