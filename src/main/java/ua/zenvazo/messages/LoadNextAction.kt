/*
 * No-argument callback that forwards each invocation to loadNext on the held MessagesViewModel.
 */
package ua.zenvazo.messages

@Suppress("UNUSED_VARIABLE", "UNUSED_PARAMETER", "UNUSED_ANONYMOUS_PARAMETER", "ktlint:standard:function-naming")
internal class LoadNextAction(private val messagesViewModel: MessagesViewModel) : () -> Unit {
  override fun invoke() {
    messagesViewModel.loadNext()
  }
}
