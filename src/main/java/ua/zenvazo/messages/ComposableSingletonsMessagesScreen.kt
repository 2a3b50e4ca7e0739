/*
 * Holds composable lambdas, each created once and rendering a messages UI with fixed sample data:
 * a message details screen, the messages list screen with a provided view model, and one unread
 * message item. Dates come from the current time formatted as dd.MM.yyyy.
 */
package ua.zenvazo.messages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

import com.norrovo.app.shared.modules.provideLinkViewModel
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.getCurrentTime

import ua.zenvazo.link.AppLinkNavigator
import ua.zenvazo.modules.provideMessagesViewModel

public object ComposableSingletonsMessagesScreen {
  /**
   * The details screen gets a MessageDetailsScreen value as its message and a link view model
   * built around a new AppLinkNavigator.
   */
  internal val `lambda-1`: @Composable () -> Unit = {
    MessageDetailsScreen(
      message = MessageDetailsScreen(
        title = "Супер лото",
        text = "Великі виграші у Супер Лото і Кено: 92 847 грн та 75 000 за відгадані “п’ятірку” та “дев’ятку”.Великі виграші у Супер Лото і Кено: 92 847 грн та 75 000 за відгадані “п’ятірку” та “дев’ятку”.",
        dateTime = getCurrentTime().date().formatted("dd.MM.yyyy")
      ),
      linkViewModel = provideLinkViewModel(AppLinkNavigator())
    )
  }

  internal val `lambda-2`: @Composable () -> Unit = {
    MessagesScreen(viewModel = provideMessagesViewModel())
  }

  /**
   * The item is at position 0 with an empty selected id, no selected ids, photo 0 and a click
   * handler that does nothing.
   */
  internal val `lambda-3`: @Composable () -> Unit = {
    MessageItem(
      message = RemoteMessage(
        sentAt = getCurrentTime(),
        sentDate = getCurrentTime().date().formatted("dd.MM.yyyy"),
        title = "Приклад",
        description = "Великі виграші у Супер Лото і Кено: 92 847 грн та 75 000 за відгадані “п’ятірку” та “дев’ятку”.",
        photo = 0,
        isRead = false
      ),
      position = 0,
      selectedId = mutableStateOf(""),
      selectedIds = emptyList(),
      onClick = {}
    )
  }
}
