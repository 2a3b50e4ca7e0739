/*
 * Base view model that keeps the message list and the new count as state flows, while subclasses
 * implement fetching, removal and updates. refresh runs getMessages(false) inside refreshing, and
 * loadNext runs getMessages(true) inside synchronized.
 */
package ua.zenvazo.messages

import android.content.Context
import com.norrovo.app.shared.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class MessagesViewModel : BaseViewModel() {
  val messages: MutableStateFlow<List<RemoteMessage>> = MutableStateFlow(emptyList())
  val messagesNewCount: MutableStateFlow<Int> = MutableStateFlow(0)

  abstract fun removeMessage(context: Context, id: Long)

  abstract fun updateMessage(id: Long, isNew: Boolean)

  override fun refresh() {
    refreshing {
      getMessages(false)
    }
  }

  fun loadNext() {
    synchronized {
      getMessages(true)
    }
  }

  protected abstract suspend fun getMessages(loadNext: Boolean)
}
