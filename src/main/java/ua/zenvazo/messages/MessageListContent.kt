/*
 * Fills a lazy list with one MessageItem per entry of the messages state, and every row shares the
 * same swiped-index state and swipe options.
 */
package ua.zenvazo.messages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norrovo.app.shared.ui.SwipeOption

@Suppress("UNUSED_VARIABLE", "UNUSED_PARAMETER", "UNUSED_ANONYMOUS_PARAMETER", "ktlint:standard:function-naming")
internal class MessageListContent(
  private val messages: State<List<RemoteMessage>>,
  private val swipedIndex: MutableState<String>,
  private val swipeOptions: List<SwipeOption>,
  private val messagesViewModel: MessagesViewModel,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    scope.items(count = messages.value.size) { index: Int ->
      val message = messages.value[index]

      MessageItem(
        message = message,
        index = index,
        swipedIndex = swipedIndex,
        swipeOptions = swipeOptions,
      ) {
        // The flag is cleared on the shown object in place and is also sent to the view model by
        // id.
        message.new = false
        messagesViewModel.updateMessage(id = message.id, isNew = false)
      }
    }
  }
}
