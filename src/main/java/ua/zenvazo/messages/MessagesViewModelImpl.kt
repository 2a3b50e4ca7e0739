/*
 * Connects a messages repository to the view model's flows. Each call forwards to the repository
 * and emits the result on resultFlow. A successful fetch also publishes the message list and the
 * count of entries flagged new. A successful removal reloads the list and then shows a success
 * popup.
 */
package ua.zenvazo.messages

import android.content.Context

import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.utils.showPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessagesViewModelImpl(private val messagesRepo: MessagesRepo) : MessagesViewModel() {

    override suspend fun getMessages(loadNext: Boolean) {
        val result = messagesRepo.getMessages(loadNext)
        resultFlow.emit(result)
        // Only a GetMessages result updates the list and count; any other result is only emitted
        // on resultFlow.
        if (result is MessagesResult.GetMessages) {
            messages.emit(result.messages)
            // Number of messages not yet read
            messagesNewCount.emit(
                result.messages.filter { it.new }.size
            )
        }
    }

    override fun removeMessage(context: Context, id: Long) {
        launch {
            val result = messagesRepo.removeMessage(id)
            resultFlow.emit(result)
            if (result is MessagesResult.RemoveMessage) {
                // Refetches after a removal, so the list and unread count match the repository.
                getMessages(false)

                // Switches to the main thread before showing the popup.
                withContext(Dispatchers.Main) {
                    context.showPopup(
                        Popup(
                            type = PopupType.SUCCESS,
                            message = "Сповіщення видалено"
                        )
                    )
                }

            }
        }
    }

    override fun updateMessage(id: Long, new: Boolean) {
        launch {
            resultFlow.emit(messagesRepo.updateMessage(id, new))
        }
    }
}
