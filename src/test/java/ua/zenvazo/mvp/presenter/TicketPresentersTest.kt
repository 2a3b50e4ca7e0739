package ua.zenvazo.mvp.presenter

import android.os.Looper.getMainLooper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.api.ApiModel
import ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationDraft
import ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationNumber

/**
 * The older Moxy presenters, run on App (its Room database) against a MockWebServer. Schedulers.io
 * is one executor the test waits on; results reach the presenter when the main looper is idled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TicketPresentersTest {
    private val io = Executors.newSingleThreadExecutor()
    private val server = MockWebServer()
    private var requests = 0
    private val drafts get() = App.dataBase.ticketCombinationDraftDao()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(io) }
        // Every answer carries a new num, so a reload after pause would differ from what is shown.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.startsWith("/api/waiting")) """[{"num":${++requests},"game":"keno","date":5}]"""
                else """{"count":"1","tickets":[{"num":${++requests},"game":"keno","status":"lose"}]}"""
            )
        }
        server.start()
        App.api = ApiModel(server.url("/").toString())
        onIo {
            drafts.clearAll()
            drafts.insert((1..3).map { TicketCombinationDraft("KENO", listOf(TicketCombinationNumber(it)), 1, 1, 1, 0, null) })
        }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        server.shutdown()
        io.shutdown()
    }

    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    /** Waits for the io work queued so far, then delivers its results on the main looper. */
    private fun settle() {
        onIo {}
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun removingOneDraftKeepsTheOthers() {
        val presenter = MyTicketsPresenter()
        presenter.onCreate("draft", -1, null)
        settle()
        val removed = presenter.ticketList[0].ticketNumber

        presenter.onRemoveClick(0)
        settle()

        val left = onIo { drafts.getAll().blockingGet().map { it.id } }
        assertEquals(2, left.size)
        assertTrue(removed !in left)
    }

    @Test
    fun loadArrivingAfterPauseLeavesTheList() {
        for (status in listOf("draft", "on_registration", "all")) {
            val presenter = TicketListPresenter().apply { onCreate(status) }
            presenter.onResume()
            settle()
            val shown = presenter.ticketList.toList()
            assertTrue(status, shown.isNotEmpty())

            presenter.onResume()
            presenter.onPause()
            settle()

            assertEquals(status, shown, presenter.ticketList)
        }
    }
}
