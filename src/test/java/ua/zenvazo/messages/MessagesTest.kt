package ua.zenvazo.messages

import com.norrovo.app.shared.core.BasePreferences
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.utils.parseHtml
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ua.zenvazo.blitz.StubApi
import ua.zenvazo.stubserver.Message

/** MessagesRepo built as provideMessagesRepo builds it, and the inbox view model over it. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private val api = StubApi()
    private val repo = MessagesRepo(api.service(), Pager(20), BasePreferences(RuntimeEnvironment.getApplication().getSharedPreferences("test", 0)))

    @After
    fun stop() = api.server.shutdown()

    private fun messages() = runBlocking { (repo.getMessages(false) as MessagesResult.GetMessages).messages }

    @Test
    fun inboxListsCountsNewAndDeletes() {
        val viewModel = MessagesViewModelImpl(repo)
        viewModel.refresh()
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.messages.value.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val message = viewModel.messages.value.single()
        assertEquals("Вітаємо!", message.title)
        assertEquals(1, viewModel.messagesNewCount.value)

        runBlocking { repo.updateMessage(message.id, false) }
        assertEquals(false, messages().single().new)

        assertEquals(MessagesResult.RemoveMessage, runBlocking { repo.removeMessage(message.id) })
        assertEquals(emptyList<RemoteMessage>(), messages())
    }

    @Test
    fun messageTextOutsideAnyTagShows() {
        val world = api.server.world
        world.account("demo@example.com")!!.messages.add(0, Message(world.next(), world.now(), "Привіт", "Вітаємо, <strong>друже</strong>"))
        assertEquals("Вітаємо, друже", messages().first().text.parseHtml().text) // as the list and details screens show it
    }
}
