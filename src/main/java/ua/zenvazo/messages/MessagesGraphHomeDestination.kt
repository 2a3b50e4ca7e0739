/*
 * Navigation destination that shows MessagesScreen with the held view model, and it does not read
 * the animation scope or the back stack entry it receives.
 */
package ua.zenvazo.messages

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Suppress("UNUSED_VARIABLE", "UNUSED_PARAMETER", "UNUSED_ANONYMOUS_PARAMETER", "ktlint:standard:function-naming")
internal class MessagesGraphHomeDestination(private val messagesViewModel: MessagesViewModel) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) {
  @Composable
  override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    MessagesScreen(messagesViewModel = messagesViewModel)
  }
}
