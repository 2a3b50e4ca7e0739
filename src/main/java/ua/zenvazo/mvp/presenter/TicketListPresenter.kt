/*
 * Loads and shows a paged list of the user's tickets for one status filter. It fills the shared
 * ticketList from the API, from the local draft repository, or from both, and pushes the list to
 * the view state. onCreate fixes the filter, onResume resets paging and starts the first load, and
 * onLoadMoreRequest fetches further pages while count shows more rows remain. Each of the four
 * list loaders drops results that arrive while isActive is false. isNeedToClear makes the first
 * result after a resume replace the list instead of appending to it. Per-ticket actions (the lucky
 * check and the prize payout) refresh single rows by their position in ticketList.
 */
package ua.zenvazo.mvp.presenter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrovo.app.shared.core.DAY_IN_MILLIS
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.Locale
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.ErrorMap
import ua.zenvazo.mvp.model.entity.api.TicketEntity
import ua.zenvazo.mvp.model.entity.api.form.IsLuckyForm
import ua.zenvazo.mvp.model.entity.api.form.PayWinPrizeForm
import ua.zenvazo.mvp.model.entity.api.response.TicketOnRegistrationEntity
import ua.zenvazo.mvp.model.entity.api.response.UserTicketsResponse
import ua.zenvazo.mvp.model.entity.db.ticket_combination_draft.TicketCombinationDraft
import ua.zenvazo.mvp.model.repository.TicketCombinationDraftRepository
import ua.zenvazo.mvp.view.TicketListView

class TicketListPresenter : BasePresenter<TicketListView>() {
    /**
     * Shared by every loader and per-ticket action; positions coming from the view index into it,
     * so its order must match what showTickets last displayed.
     */
    val ticketList = arrayListOf<TicketEntity>()
    private val itemsPerPage = 25
    private var page = 1
    /**
     * Filter key; "all", "draft" and "on_registration" pick dedicated loaders, and any other value
     * is passed to the API as the status query.
     */
    private var ticketStatus = "all"
    private val ticketCombinationDraftRepository = TicketCombinationDraftRepository()
    /**
     * Total row count from the last load, compared against itemsPerPage * page to decide whether
     * another page exists.
     */
    private var count = 0
    /**
     * Row whose prize payout is in flight; onGetPrizeClick sets it, the payWinPrize callbacks and
     * onWinPaid read it, and it is cleared once the row is marked paid.
     */
    private var ticketPositionToPayWinPrize : Int? = null
    var isActive = false
    /**
     * Stays true until the first accepted load after onResume; that load clears ticketList before
     * adding rows, and later pages append.
     */
    var isNeedToClear = true

    fun onCreate(ticketStatus: String?) {
        this.ticketStatus = ticketStatus ?: "all"
    }

    fun onResume(){
        isActive = true
        isNeedToClear = true
        // Paging restarts on each resume, so the list is reloaded from page one and then replaced.
        page = 1

        when(ticketStatus){
            "all" -> loadAllTickets()
            "draft" -> loadDraftTickets()
            "on_registration" -> loadTicketsOnRegistration()
            else -> loadTicket()
        }
    }

    fun onPause(){
        isActive = false
    }

    fun onLoadMoreRequest() {
        // Drafts come from local storage in a single read, so there is nothing to page.
        if (ticketStatus == "draft") return
        if (!isActive) return

        // Example: count 60, itemsPerPage 25, page 2 gives 60 - 50 = 10 > 0, so page 3 is
        // requested; at page 3, 60 - 75 is negative and the end marker is shown.
        if (count - (itemsPerPage * page) > 0) {
            page++
            when (ticketStatus) {
                "all" -> loadAllTickets()
                "draft" -> loadDraftTickets()
                "on_registration" -> loadTicketsOnRegistration()
                else -> loadTicket()
            }
        } else {
            viewState.showLoadMoreEndData()
        }
    }

    fun onItemClick(position: Int) {
        val item = ticketList[position]
        viewState.navigateToMyTickets(ticketStatus, item.num)
    }

    fun onCheckTicketClick(status: String, dateList: List<Long>, ticketNumber: String, position: Int) {
        // Only statuses other than waiting and on_registration reach the lucky check, which sends
        // zero for the form's two numeric fields.
        when {
            status == "waiting" -> {
                // DAY_IN_MILLIS is one day, so the date shown is the day after the first entry of
                // dateList. An empty dateList throws here.
                val drawTime = dateList.first() + DAY_IN_MILLIS
                viewState.showAlertDialog(
                    App.context.getString(R.string.ticket_will_be_available, SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(drawTime))
                )
            }
            // A ticket still on registration cannot be checked yet, so only a message is shown.
            status == "on_registration" -> viewState.showAlertDialog(R.string.errro_ticket_on_registration)
            else -> checkIsTicketLucky(IsLuckyForm(ticketNumber, 0, 0), ticketNumber, position)
        }
    }

    fun onGetPrizeClick(position: Int) {
        val item = ticketList[position]
        // Remembered so the asynchronous payment callbacks and onWinPaid know which row to update.
        ticketPositionToPayWinPrize = position
        // The payout uses the balance method for this row's ticketNumber.
        payWinPrize(PayWinPrizeForm("balance", item.ticketNumber))
    }

    fun onWinPaid() {
        val position = ticketPositionToPayWinPrize
        // Does nothing when no payout is pending, for example after payWinPrize has already marked
        // the row paid and cleared the position.
        position?.let {
            ticketList[it].status = "paid"
            viewState.updateTicket(it)
            ticketPositionToPayWinPrize = null
        }
    }

    private fun payWinPrize(body: PayWinPrizeForm) {
        val subscribe = api.payWinPrize(body)
            .doOnSubscribe {
                //Block button
                ticketPositionToPayWinPrize?.let {
                    // The row's get-prize button stays disabled while the request runs; both the
                    // success and error paths enable it again.
                    ticketList[it].isButtonGetPrizeEnabled = false
                    viewState.updateTicket(it)
                }
                viewState.setAnimatedTicketLoaderVisibility(true, R.raw.wallet_loader, 0.3f)
            }
            .subscribe({ response ->
                viewState.setAnimatedTicketLoaderVisibility(false, null)
                //Enable button
                ticketPositionToPayWinPrize?.let {
                    ticketList[it].isButtonGetPrizeEnabled = true
                    viewState.updateTicket(it)
                }

                // On a false status the server error code is mapped to a message, falling back to
                // the generic error string when no mapping exists.
                if (!response.status) {
                    viewState.showAlertDialog(ErrorMap.error[response.error] ?: R.string.error)
                } else {
                    ticketPositionToPayWinPrize?.let {
                        ticketList[it].status = "paid"
                        viewState.updateTicket(it)
                        ticketPositionToPayWinPrize = null
                    }
                }
                // The balance is reloaded after every completed response, whether or not the
                // payout succeeded.
                loadUserBalance()
            }, { error ->
                handleError(error)
                // Enable button
                ticketPositionToPayWinPrize?.let {
                    ticketList[it].isButtonGetPrizeEnabled = true
                    viewState.updateTicket(it)
                }
                viewState.setAnimatedTicketLoaderVisibility(false, null)
            })

        compositeDisposable.add(subscribe)
    }

    private fun loadTicket(): Boolean {
        // Generic loader: the filter string itself is the API status, together with the page size
        // and the current page.
        val subscribe = api.getUserTickets(ticketStatus, itemsPerPage, page)
            .doOnSubscribe { viewState.setProgressBarVisibility(true) }
            .subscribe({ response ->
                viewState.setProgressBarVisibility(false)

                // A result arriving after onPause is dropped without touching ticketList or count.
                if (!isActive) return@subscribe

                if (isNeedToClear) ticketList.clear()
                isNeedToClear = false

                count = response.count.toInt()
                when (ticketStatus) {
                    "unchecked", "waiting" -> {
                        // The response is filtered again to the two statuses, and rows with any
                        // other status are dropped.
                        val filteredTicketList = response.tickets.filter {
                            it.status == "unchecked" || it.status == "waiting"
                        }
                        // count becomes the filtered page size. When the server returns at most 25
                        // rows, count - itemsPerPage * page is zero or less, so onLoadMoreRequest
                        // shows the end marker instead of fetching page 2.
                        count = filteredTicketList.size
                        ticketList.addAll(filteredTicketList)
                    }
                    else -> {
                        ticketList.addAll(response.tickets)
                    }
                }
                // The whole accumulated list is sent, not just the new page.
                viewState.showTickets(ticketList)
            }, { error ->
                viewState.setProgressBarVisibility(false)
                handleError(error) { viewState.showAlertDialog(R.string.error_loading_data) }
            })

        return compositeDisposable.add(subscribe)
    }

    private fun loadDraftTickets(): Boolean {
        val subscribe = ticketCombinationDraftRepository.getTicketCombinationDraftDb()
            .doOnSubscribe { viewState.setProgressBarVisibility(true) }
            .subscribe({ draftTickets ->
                viewState.setProgressBarVisibility(false)

                if (!isActive) return@subscribe

                if (isNeedToClear) ticketList.clear()
                isNeedToClear = false

                // Drafts are converted to TicketEntity rows so the same list and view can show
                // them.
                ticketList.addAll(draftTicketsMapToDisplay(draftTickets))
                viewState.showTickets(ticketList)

            }, { error ->
                viewState.setProgressBarVisibility(false)
                handleError(error) { viewState.showAlertDialog(R.string.error_loading_data) }
                viewState.showLoadMoreFail()
            })

        return compositeDisposable.addAll(subscribe)
    }

    private fun loadTicketsOnRegistration() : Boolean {
        val subscribe = api.getTicketsOnRegistration()
            .doOnSubscribe { viewState.setProgressBarVisibility(true) }
            .subscribe({ ticketsOnRegistration ->
                viewState.setProgressBarVisibility(false)

                if (!isActive) return@subscribe

                if (isNeedToClear) ticketList.clear()
                isNeedToClear = false

                ticketList.addAll(registrationTicketsMapToDisplay(ticketsOnRegistration))
                viewState.showTickets(ticketList)
            }, { error ->
                viewState.setProgressBarVisibility(false)
                handleError(error) { viewState.showAlertDialog(R.string.fail_load_tickets_on_registration) }
                viewState.showLoadMoreFail()
            })

        return compositeDisposable.add(subscribe)
    }

    private fun loadAllTickets(): Boolean {
        // zip emits once both requests have completed; if either fails, the error callback runs.
        val allTicketsObservable = api.getUserTickets(ticketStatus, itemsPerPage, page)
        val ticketsOnRegistrationObservable = api.getTicketsOnRegistration()

        val subscribe = Observable.zip(allTicketsObservable, ticketsOnRegistrationObservable, BiFunction<UserTicketsResponse, ArrayList<TicketOnRegistrationEntity>, Int> { allTickets, ticketsOnRegistration ->
            // After onPause ticketList is left as it is; the subscriber drops this result.
            if (!isActive) return@BiFunction 0
            if (isNeedToClear) ticketList.clear()
            isNeedToClear = false
            // Registration tickets are not paged, so they are added only with the first page;
            // later pages do not add them again.
            if (page == 1){
                ticketList.addAll(registrationTicketsMapToDisplay(ticketsOnRegistration))
            }
            ticketList.addAll(allTickets.tickets)
            // The combiner returns the server total, which the subscriber stores as count;
            // registration rows are not included in it.
            allTickets.count.toInt()
        })
            .doOnSubscribe { viewState.setProgressBarVisibility(true) }
            .subscribe({ count ->
                viewState.setProgressBarVisibility(false)
                if (!isActive) return@subscribe

                this.count = count

                with(ticketList) {
                    // Sorts newest sale date first, then a stable sort moves on_registration rows
                    // to the top (true sorts before false when descending) while keeping their
                    // date order.
                    if (size > 1) sortByDescending { it.saleDate }
                    sortByDescending { it.status == "on_registration" }
                }

                viewState.showTickets(ticketList)

            }, { error ->
                viewState.setProgressBarVisibility(false)
                handleError(error) { viewState.showAlertDialog(R.string.failed_to_load_all_tickets) }
                viewState.showLoadMoreFail()
            })

        return compositeDisposable.addAll(subscribe)
    }

    private fun draftTicketsMapToDisplay(draftTickets: List<TicketCombinationDraft>): List<TicketEntity> {
        return draftTickets.map { draft ->
            val lotteryName = draft.lottery?.lowercase(Locale.getDefault()) ?: ""
            val draftId = draft.id

            // The draft's numbers become a single combination entry with index 0.
            val combinationList = draft.combination?.map { it.number } as ArrayList<Int>
            val combination = arrayListOf(
                TicketEntity.Combination(
                    0,
                    combinationList
                )
            )

            // Drafts carry no dates, draws, amount or price; the "draft" status marks them for the
            // view.
            TicketEntity(1, lotteryName, draftId,
                dateList = arrayListOf(),
                drawList = arrayListOf(),
                status = "draft",
                amount = "",
                price = "",
                combinations = combination
            )
        }
    }

    private fun registrationTicketsMapToDisplay(registrationTickets: ArrayList<TicketOnRegistrationEntity>): List<TicketEntity> {
        return registrationTickets.map { ticket ->
            TicketEntity(
                1,
                ticket.game,
                "",
                dateList = arrayListOf(ticket.date),
                drawList = ticket.drawList,
                status = "on_registration",
                amount = ticket.amount,
                price = "",
                combinations = ticket.combinations
            ).apply {
                // saleDate is set to the registration date so these rows take part in the
                // sale-date sort in loadAllTickets.
                saleDate = ticket.date
            }
        }
    }

    private fun checkIsTicketLucky(body: IsLuckyForm, ticketNumber: String, ticketPosition: Int) {
        val subscribe = api.isTicketLucky(body)
            .doOnSubscribe { viewState.setAnimatedTicketLoaderVisibility(true, R.raw.clock_loader) }
            .subscribe( { response ->
                viewState.setAnimatedTicketLoaderVisibility(false, null)

                // Code 900 is accepted alongside whatever handleSuccess accepts; within that, only
                // code 0 counts as a win, and every other code shows the lose dialog.
                if(response.code == 900 || handleSuccess(response.code)){
                    //lucky
                    if (response.code == 0) {
                        // Tells the win dialog whether payout to the balance is offered.
                        val isBalanceMethod = response.data.methods.contains("balance")
                        viewState.showWinTicketDialog(
                            response.data.prize, ticketNumber, isBalanceMethod, response.id ?: "", false
                        )
                    }else { //no lucky
                        viewState.showLoseTicketDialog()
                    }
                }

                // After any response, including a rejected code, the row is refetched so it
                // reflects the check.
                loadTicketAtPosition(ticketPosition) { ticket ->
                    ticketList[ticketPosition] = ticket
                    viewState.updateTicket(ticketPosition)
                }

            }, { error ->
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("TicketListPresenter", "checkIsTicketLucky")
                    recordException(error)
                }
                viewState.setAnimatedTicketLoaderVisibility(false, null)
                handleError(error) { viewState.showAlertDialog(R.string.error) }
            })

        compositeDisposable.add(subscribe)
    }

    private fun loadTicketAtPosition(position: Int, onTicketLoaded: (TicketEntity) -> Unit) {
        // Rows without an orderId are not refreshed, and the callback is skipped.
        val orderId = ticketList[position].orderId ?: return
        val ticketNum = ticketList[position].num

        val subscribe = api.getUserTicket(orderId)
            .doOnSubscribe { viewState.setProgressBarVisibility(true) }
            .subscribe( { response ->
                viewState.setProgressBarVisibility(false)

                // An order can hold several tickets, so the row is matched by num; if the ticket
                // is absent, the view is told to remove the row.
                val ticket = response.tickets.firstOrNull { it.num == ticketNum }
                if (ticket != null){
                    onTicketLoaded.invoke(ticket)
                }else{
                    viewState.removeTicketFromList(position)
                }

            }, { error ->
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("TicketListPresenter", "loadTicketAtPosition")
                    recordException(error)
                }
                viewState.setProgressBarVisibility(false)
                handleError(error) { viewState.showAlertDialog(R.string.error_loading_data) }
            })

        compositeDisposable.add(subscribe)
    }
}
