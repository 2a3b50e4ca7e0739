/*
 * Drives the ticket list screen. onCreate stores the requested status, the target ticket number
 * and the tax settings, then picks one of four loaders: all tickets, drafts, tickets on
 * registration, or a paged server list. Every loader fills the shared ticketList, hands it to the
 * view, and scans it for the target number. If the number is not found, it calls
 * onLoadMoreRequested, which pages through loadTickets until the ticket appears or the server
 * count runs out. Winning server tickets get tax and net payout strings from calculateTaxes. Row
 * actions (check, pay prize, remove, send, copy) look rows up by position in ticketList, so those
 * positions must match the rows the view shows.
 */
package ua.zenvazo.mvp.presenter

import android.util.Log
import com.norrovo.app.shared.core.DAY_IN_MILLIS
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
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
import ua.zenvazo.mvp.model.entity.remote_config.TicketPrizeTax
import ua.zenvazo.mvp.model.repository.TicketCombinationDraftRepository
import ua.zenvazo.mvp.view.MyTicketsView
import ua.zenvazo.utils.orZero

class MyTicketsPresenter : BasePresenter<MyTicketsView>() {
    /**
     * Text shown when a ticket check fails, set through onCheckErrorDownload; when null, the
     * generic error string is used instead.
     */
    internal var checkError: String? = null

    /**
     * Once true, no later page load scans for the target number or asks for more pages on its
     * behalf.
     */
    private var isTicketFound = false
    /**
     * Ticket num to scroll to after loading; it is compared with each row's num field.
     */
    private var number: Long? = null
    /**
     * Row whose prize payout is in flight; it is set by onGetPrizeClick and cleared when the
     * payout succeeds or onWinPaid runs.
     */
    private var ticketPositionToPayWinPrize: Int? = null

    private var status: String = "all" // 'all', 'draft', 'on_registration', 'unchecked', 'waiting'
    private var ticketTax : TicketPrizeTax? = null

    private val itemsPerPage = 25
    private var page = 1
    private var totalTicketsCount = 0 // for load more
    /**
     * Rows backing the list view; loaders append to it, except the on-registration loader, which
     * replaces it.
     */
    internal val ticketList = ArrayList<TicketEntity>()

    private val ticketCombinationDraftRepository = TicketCombinationDraftRepository()

    /**
     * Must run before anything else: the status set here picks the first loader and is also the
     * filter that loadTickets sends while paging.
     */
    fun onCreate(status: String, number: Long, ticketTax: TicketPrizeTax?) {
        this.status = status
        this.number = number
        this.ticketTax = ticketTax

        when (status) {
            "all" -> loadAllTickets()
            "draft" -> loadDraftTickets()
            "on_registration" -> loadTicketsOnRegistration()
            else -> loadTickets()
        }
    }

    /**
     * More pages remain while the count exceeds the rows already requested. With 60 tickets, page
     * 1 gives 60-25=35, so page 2 loads; page 2 gives 10, so page 3 loads; page 3 gives -15, so
     * the end is shown. Drafts never set the count, so it stays 0 and the end is shown at once.
     */
    fun onLoadMoreRequested() {
        //загружаем следующую страницу, если все билеты еще не загружены
        if (totalTicketsCount - itemsPerPage * page > 0) {
            page++
            loadTickets()
        } else viewState.showLoadMoreEndData()
    }

    /**
     * Пользователь выбрал действие по чеку билета
     */
    fun onCheckTicketClick(status: String, dateList: List<Long>, ticketNumber: String, position: Int) {
        // билет еще не проверен
        // выиграл или нет узнаем на следующий день после дня розыгрыша
        if (status == "waiting") {
            val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
            val firstDayInList = dateList.first()
            // DAY_IN_MILLIS is one day, so the check date is the day after the first draw. dateList
            // must not be empty, because first() throws on an empty list.
            val checkDate = dateFormat.format(firstDayInList + DAY_IN_MILLIS)
            viewState.showAlertDialog(App.context.getString(R.string.ticket_will_be_available, checkDate))
            // билет на регистрации, проверить нельзя
        } else if (status == "on_registration") {
            viewState.showAlertDialog(R.string.errro_ticket_on_registration)
            // отправляем запрос на сервер проверить билет
        } else {
            checkIsTicketLucky(IsLuckyForm(ticketNumber, 0, 0), ticketNumber, position)
        }
    }

    /**
     * Remembers the row so the callbacks in payWinPrize know which row to disable, re-enable and
     * mark paid; the payout is requested with the "balance" method.
     */
    fun onGetPrizeClick(position: Int) {
        val ticket = ticketList[position]
        ticketPositionToPayWinPrize = position
        payWinPrize(PayWinPrizeForm("balance", ticket.ticketNumber, false, 0))
    }

    /**
     * A second call does nothing, because the pending position is null after the first one.
     */
    fun onWinPaid() {
        ticketPositionToPayWinPrize?.let {
            ticketList[it].status = "paid"
            viewState.updateTicket(it)
            ticketPositionToPayWinPrize = null
        }
    }

    /**
     * Payout lifecycle: on subscribe the pending row's button is disabled and a wallet loader is
     * shown; any reply hides the loader and re-enables the button. A false status shows a mapped
     * or generic error, a true status marks the row paid and clears the position, and the balance
     * is reloaded either way. A network failure restores the button but leaves the position set.
     */
    private fun payWinPrize(body: PayWinPrizeForm) {
        compositeDisposable.add(api.payWinPrize(body)
                .doOnSubscribe {
                    ticketPositionToPayWinPrize?.let {
                        ticketList[it].isButtonGetPrizeEnabled = false
                        viewState.updateTicket(it)
                    }
                    viewState.setAnimatedTicketLoaderVisibility(true, R.raw.wallet_loader, 0.3f)
                }
                .subscribe({ response ->
                    viewState.setAnimatedTicketLoaderVisibility(false, null)
                    ticketPositionToPayWinPrize?.let {
                        ticketList[it].isButtonGetPrizeEnabled = true
                        viewState.updateTicket(it)
                    }

                    if (!response.status) {
                        // Error keys missing from the map give null and fall back to the generic
                        // error string.
                        val errorMsgId = ErrorMap.error[response.error]
                        viewState.showAlertDialog(errorMsgId ?: R.string.error)
                    } else ticketPositionToPayWinPrize?.let {
                        ticketList[it].status = "paid"
                        viewState.updateTicket(it)
                        ticketPositionToPayWinPrize = null
                    }

                    loadUserBalance()
                }, {
                    handleError(it)

                    ticketPositionToPayWinPrize?.let {
                        ticketList[it].isButtonGetPrizeEnabled = true
                        viewState.updateTicket(it)
                    }
                    viewState.setAnimatedTicketLoaderVisibility(false, null)
                }))
    }

    fun onRemoveClick(position: Int) {
        val ticket = ticketList[position]

        // Checks the screen's status, not the row's, so on the all screen every row, including
        // those on registration, goes through the server removal.
        if (status == "draft") {
            // A draft is removed by its id (the row's ticketNumber) through the local repository.
            ticketCombinationDraftRepository.removeAllByIds(listOf(ticket.ticketNumber)).subscribe {
                viewState.removeTicketFromList(position)
            }.also {
                addSubscription(it)
            }

        } else {
            removeTickets(ticket.ticketNumber, position)
        }
    }

    /**
     * Loads the profile first so the send dialog opens with the user's email filled in; if the
     * profile fails to load, a loading error is shown.
     */
    fun onSendTicketClick(position: Int) {
        val ticketNumber = ticketList[position].ticketNumber
        api.getUserData().subscribe({ profile ->
            viewState.openSendTicketDialog(profile.email, ticketNumber)
        }, {
            handleError(it) {
                viewState.showAlertDialog(R.string.error_loading_data)
            }
        })
        .also {
            addSubscription(it)
        }
    }

    fun onTicketNumberClick(position: Int) =
            viewState.saveTextToClipboard(ticketList[position].ticketNumber)

    private fun loadDraftTickets() {
        // Each stored draft becomes a display row: the lottery name in lowercase, the draft id in
        // the ticketNumber slot, status "draft", and a single combination built from the draft's
        // numbers.
        ticketCombinationDraftRepository.getTicketCombinationDraftDb().subscribe({
            val draftAsList = it.map { dbDraftObject ->
                TicketEntity(0,
                        dbDraftObject.lottery?.lowercase() ?: "",
                        dbDraftObject.id,
                        arrayListOf(),
                        arrayListOf(),
                        "draft",
                        "",
                        "",
                        arrayListOf(TicketEntity.Combination(0, ArrayList(dbDraftObject.combination?.map { comboDb -> comboDb.number }!!))))
            }

            ticketList.addAll(draftAsList)
            viewState.showTickets(ticketList)

            // The scan covers the whole list each time, so rows from earlier pages are checked
            // again; the first match stops the search.
            if (!isTicketFound) {
                ticketList.forEachIndexed { index, ticket ->
                    if (number != null && number == ticket.num) {
                        isTicketFound = true
                        viewState.scrollTo(index)
                    }
                }
                // On the draft screen the count is still 0, so this only signals the end of data.
                if (!isTicketFound) onLoadMoreRequested()
            }
        }, {
            viewState.showAlertDialog(R.string.error)
        }).also {
            addSubscription(it)
        }
    }

    /**
     * Fetches one page for the current status, and the reply's count drives onLoadMoreRequested.
     * The unchecked and waiting screens filter rows by their own status and skip the tax step;
     * every other screen computes taxes on the page first.
     */
    private fun loadTickets() = compositeDisposable.add(api.getUserTickets(status, itemsPerPage, page)
            .doOnSubscribe {
                viewState.setProgressBarVisibility(true)
            }
            .subscribe({ response ->
                totalTicketsCount = response.count.toInt()

                if (status != "unchecked" && status != "waiting") {
                    calculateTaxes(response.tickets)
                    ticketList.addAll(response.tickets)

                } else {
                    // Rows whose status is neither value are dropped, so a page can add fewer than
                    // 25 rows while the page arithmetic still assumes 25.
                    val filteredResults = response.tickets.filter { it.status == "unchecked" || it.status == "waiting" }
                    ticketList.addAll(filteredResults)
                }

                viewState.showTickets(ticketList)
                viewState.setProgressBarVisibility(false)

                //ищем билет с запрошенным номером
                if (!isTicketFound) {
                    ticketList.forEachIndexed { index, ticket ->
                        if (number != null && number == ticket.num) {
                            isTicketFound = true
                            //scroll to ticket
                            viewState.scrollTo(index)
                        }
                    }
                    // Through onLoadMoreRequested this keeps loading pages until the ticket is
                    // found or the count shows no pages are left.
                    if (!isTicketFound) onLoadMoreRequested()
                }

            }, {
                viewState.showAlertDialog(R.string.error)
                viewState.showLoadMoreFail()
                viewState.setProgressBarVisibility(false)
            })
    )

    /**
     * Fills tax and payPrize on "win" tickets in place and returns the same list; all other
     * tickets are left untouched.
     */
    private fun calculateTaxes(tickets: List<TicketEntity>) : List<TicketEntity> {
        for (ticket in tickets) {
            if (ticket.status != "win") continue

            // A missing sale date counts as 0, so it falls into the first period with any positive
            // expiry.
            val saleDate = ticket.saleDate ?: 0L

            // find correct period
            val period = ticketTax?.taxesPeriod?.firstOrNull {
                (it.expiredData ?: 0L) > saleDate
            } ?: ticketTax?.taxesPeriod?.firstOrNull {
                // A period with no expiry is the fallback for sales after every dated period. With
                // no matching period at all, the method returns here, and this ticket and all
                // later ones get no tax values.
                it.expiredData == null
            } ?: return tickets

            val winnings = ticket.amount.toFloatOrNull().orZero()
            var totalTax = 0f

            // Each rate is a percent of the winnings, rounded up to cents before summing. Winnings
            // 1000 with rates 18 and 1.5 give 180 + 15 = 195 tax and 805 payout; winnings 33.33 at
            // 18 give 5.9994, which rounds up to 6.0.
            period.taxes.forEach {
                val raw = (it.value / 100f) * winnings

                val taxSum = roundFloat(raw)

                totalTax += taxSum
            }

            Log.i("T_TAX", "$totalTax ${roundFloat(totalTax)}")

            // A zero tax or a non-positive payout becomes an empty string rather than "0".
            ticket.tax = if (roundFloat(totalTax) > 0f) roundFloatToString(totalTax) else ""
            val payPrize = winnings - totalTax
            ticket.payPrize = if (payPrize > 0f) roundFloatToString(payPrize) else ""
        }

        return tickets
    }

    /**
     * Formats with a dot separator, no grouping and at most two decimals, rounding up: 805.0 gives
     * "805" and 12.341 gives "12.35". The float passes through toString into BigDecimal, so
     * rounding works on its short decimal form rather than its binary expansion.
     */
    private fun roundFloatToString(number: Float) = with(NumberFormat.getNumberInstance(Locale.US) as DecimalFormat) {
        applyPattern("#.##")
        roundingMode = RoundingMode.CEILING
        format(number.toString().toBigDecimal())
    }

    /**
     * Uses the same rounding as roundFloatToString and parses the result back to a float; a result
     * that cannot be parsed becomes 0.
     */
    private fun roundFloat(number: Float) = with(NumberFormat.getNumberInstance(Locale.US) as DecimalFormat) {
        applyPattern("#.##")
        roundingMode = RoundingMode.CEILING
        format(number.toString().toBigDecimal()).toFloatOrNull().orZero()
    }

    /**
     * Clears the list before adding, because this call takes no page arguments and returns the
     * whole set.
     */
    private fun loadTicketsOnRegistration() = compositeDisposable.add(api.getTicketsOnRegistration()
            .subscribe({ result ->
                ticketList.clear()
                ticketList.addAll(registrationTicketsMapToDisplay(result))
                viewState.showTickets(ticketList)

                //ищем билет с запрошенным номером
                if (!isTicketFound) {
                    ticketList.forEachIndexed { index, ticket ->
                        if (number != null && number == ticket.num) {
                            isTicketFound = true
                            //scroll to ticket
                            viewState.scrollTo(index)
                        }
                    }
                    // On this screen the count is never set, so this only signals the end of data.
                    if (!isTicketFound) onLoadMoreRequested()
                }

            }, {
                viewState.showAlertDialog(R.string.fail_load_tickets_on_registration)
            }))

    /**
     * Zip waits for both the first page of user tickets and the registration list, and fails if
     * either one fails. The combiner runs the tax step and fills ticketList, passing only the
     * server count on to the subscriber.
     */
    private fun loadAllTickets() =
        Observable.zip(api.getUserTickets(status, itemsPerPage, page),
                api.getTicketsOnRegistration(),
                BiFunction<UserTicketsResponse, ArrayList<TicketOnRegistrationEntity>, Int> { allTickets, onRegistration ->
                    try {
                        calculateTaxes(allTickets.tickets)
                    } catch (e: Exception) {
                        allTickets.tickets.first().tax
                    }

                    if (page == 1) ticketList.addAll(registrationTicketsMapToDisplay(onRegistration))

                    ticketList.addAll(allTickets.tickets)

                    allTickets.count.toInt()
                }).subscribe({ count ->
            totalTicketsCount = count

            // Sorts newest sale first, then moves on-registration rows to the top; the second sort
            // is stable, so each group keeps its date order.
            ticketList.let { result ->
                if (result.size > 1) result.sortByDescending { it.saleDate }
                result.sortByDescending { it.status == "on_registration" }
                viewState.showTickets(result)

                //ищем билет с запрошенным номером
                if (!isTicketFound) {
                    result.forEachIndexed { index, ticket ->
                        if (number != null && number == ticket.num) {
                            isTicketFound = true
                            //scroll to ticket
                            viewState.scrollTo(index)
                        }
                    }
                    if (!isTicketFound) onLoadMoreRequested()
                }
            }
        }, {
            viewState.showAlertDialog(R.string.failed_to_load_all_tickets)
        }).also {
            addSubscription(it)
        }

    /**
     * Stores the text shown in place of the generic error when a later ticket check fails.
     */
    fun onCheckErrorDownload(error: String) {
        checkError = error
    }

    // Проверяет, выиграл ли билет
    private fun checkIsTicketLucky(body: IsLuckyForm, ticketNumber: String, ticketPosition: Int) = compositeDisposable.add(
            api.isTicketLucky(body)
            .doOnSubscribe {
                viewState.setAnimatedTicketLoaderVisibility(true, R.raw.clock_loader)
            }
            .subscribe({ response ->
                viewState.setAnimatedTicketLoaderVisibility(false, null)
                // A code of 900, or one accepted by handleSuccess, shows a result dialog: 0 means
                // a win, and the balance payout is offered only if the reply lists that method.
                // The row is reloaded after every reply, even one that shows no dialog.
                if (response.code == 900 || handleSuccess(response.code)) {
                    // Код равен 0 - билет выиграл
                    if (response.code == 0) {
                        val methods = response.data.methods
                        viewState.showWinTicketDialog(response.data.prize, ticketNumber, methods.contains("balance"))
                    } else viewState.showLoseTicketDialog()
                }
                //обновляем состояние билета в списке
                loadTicketAtPosition(ticketPosition) { ticket ->
                    ticketList[ticketPosition] = ticket
                    viewState.notifyTicketChanged(ticketPosition)
                }

            }, { throwable ->
                handleError(throwable) {
                    // A stored checkError takes precedence over the generic error message.
                    checkError?.let {
                        viewState.showAlertDialog(it)
                    }?: viewState.showAlertDialog(R.string.error)
                }
                viewState.setAnimatedTicketLoaderVisibility(false, null)
            })
    )

    /**
     * Re-reads one row from its order; rows without an orderId are left unchanged. The order reply
     * is searched for the same num: a match gets taxes and goes to the callback, otherwise the row
     * is removed from the view.
     */
    private fun loadTicketAtPosition(pos: Int, onTicketLoaded: (TicketEntity) -> Unit) {
        val orderId = ticketList[pos].orderId
        if (orderId != null) {
            val atNum = ticketList[pos].num
            compositeDisposable.add(api.getUserTicket(orderId)
                    .doOnSubscribe {
                        viewState.setProgressBarVisibility(true)
                    }
                    .subscribe({ response ->
                        viewState.setProgressBarVisibility(false)
                        val ticket = response.tickets.firstOrNull { it.num == atNum }
                        if (ticket != null) {
                            val ticketWithTax = calculateTaxes(listOf(ticket))
                            onTicketLoaded(ticketWithTax[0])
                        } else viewState.removeTicketFromList(pos)
                    }, {
                        handleError(it) {
                            viewState.showAlertDialog(R.string.error_loading_data)
                        }
                        viewState.setProgressBarVisibility(false)
                    }))
        }
    }

    /**
     * A false status from the server keeps the row and shows a generic error; only a true status
     * removes the row from the view.
     */
    private fun removeTickets(ticketNumber: String, pos: Int) = compositeDisposable.add(api.removeMyTickets(arrayListOf(ticketNumber))
            .doOnSubscribe {
                viewState.setProgressBarVisibility(true)
            }
            .subscribe({ response ->
                viewState.setProgressBarVisibility(false)
                if (response.status) {
                    viewState.showAlertDialog(R.string.removed)
                    viewState.removeTicketFromList(pos)
                } else {
                    viewState.showAlertDialog(R.string.error)
                }
            }, {
                handleError(it) {
                    viewState.showAlertDialog(R.string.error_on_remove_combination)
                }
                viewState.setProgressBarVisibility(false)
            }))

    /**
     * Each registration entry becomes a row with status on_registration and its date copied into
     * saleDate, so the date sort in loadAllTickets can place it. The first constructor argument is
     * 1 here and 0 for drafts.
     */
    private fun registrationTicketsMapToDisplay(registrationTickets: ArrayList<TicketOnRegistrationEntity>) : List<TicketEntity> {
        return registrationTickets.map {
            TicketEntity(1, it.game, "", arrayListOf(it.date), it.drawList, "on_registration",
                    it.amount, it.price ?: "", it.combinations).apply {
                saleDate = it.date
            }
        }
    }
}
