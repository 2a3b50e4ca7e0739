/*
 * Drives the lottery results screen: it picks a list layout for each lottery, pages draw results
 * from the API into a shared resultList, and keeps the year, month, day and draw filter in step
 * with the row the user is viewing. Results are requested in "desc" order. Older pages are
 * appended below using lastDrawNumInList, and newer ones are prepended when the user scrolls near
 * the top. The filter searches by draw number, or by date when the typed number equals the visible
 * row's draw. A date search first resolves the date to a draw and then reloads the list around
 * that draw.
 */
package ua.zenvazo.mvp.presenter

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.entity.api.response.home.BaseResultResponse
import ua.zenvazo.mvp.view.ResultsView
import ua.zenvazo.utils.getStringRes

class ResultsPresenter : BasePresenter<ResultsView>() {

    /**
     * Previous visible position, compared with the new one to tell an upward scroll.
     */
    private var lasVisiblePosition = 0
    var selectedGameNumber = ""
    /**
     * Set once, to the top draw of the first successful load; when resultList starts with it, no
     * newer page is requested.
     */
    var lastDrawNum: String? = null
    /**
     * Draw to request the next older page from; null on the first load.
     */
    var lastDrawNumInList: Int? = null
    private var selectedDay = Calendar.getInstance()[Calendar.DATE]
    private var selectedYear = Calendar.getInstance()[Calendar.YEAR]
    private var selectedMonth = Calendar.getInstance()[Calendar.MONTH]
    private var lottery: String? = null
    private var visibleItem: BaseResultResponse? = null
    val resultList: MutableList<BaseResultResponse> = mutableListOf()
    /**
     * Page size. It is read when a request is built, so the jump searches set it to 60 and restore
     * it to 20 right after the call.
     */
    private var draws = 20

    fun onCreate(lottery: String) {
        this.lottery = lottery
        when (lottery) {
            "superloto" -> viewState.initSuperlotoResultList()
            "maxima" -> viewState.initMaximaResultList()
            "loto636" -> viewState.initLoto6x36ResultList()
            "loto3" -> viewState.initLoto3ResultList()
            "keno" -> {
                viewState.initKenoResultList()
                loadKenoResults(lastDrawNumInList)
            }
        }
        // Keno was already loaded inside the when above through its own endpoint.
        if (lottery != "keno") {
            loadResults(lottery, lastDrawNumInList)
        }
        viewState.setupYearSpinner(buildYearsList())
        viewState.setupMonthSpinner(buildMonthList())
        viewState.setupDaysSpinner(buildDaysList())
    }

    fun onLoadMoreRequested() {
        lottery?.let { lot ->
            if (lot == "keno") loadKenoResults(lastDrawNumInList)
            else loadResults(lot, lastDrawNumInList)
        }
    }

    fun onVisibleItemChanged(position: Int) {
        setFilterData(position)
        checkLoadMoreStart(position)

    }

    fun onGameNumberChanged(gameNumber: String) {
        selectedGameNumber = gameNumber
    }

    fun onYearSelected(year: String) {
        selectedYear = year.toInt()
        selectedDay = 1
        viewState.setGameDay(selectedDay.toString())
        viewState.setupDaysSpinner(buildDaysList())
    }

    fun onMonthSelected(month: Int) {
        selectedMonth = month
        selectedDay = 1
        viewState.setGameDay(selectedDay.toString())
        viewState.setupDaysSpinner(buildDaysList())
    }

    fun onDaySelected(day: Int) {
        selectedDay = day
    }

    fun onFilterShowClick() {
        // Does nothing until onCreate has set the lottery.
        val lottery = lottery ?: return
        if (visibleItem?.draw != selectedGameNumber) {
            // Load 60 draws starting 50 above the requested one so it lands inside the list
            val gameNumber = (selectedGameNumber.toIntOrNull() ?: 1) + 50
            draws = 60
            if (lottery == "keno") loadKenoResults(gameNumber, true)
            else loadResults(lottery, gameNumber, true)
            draws = 20
        } else {
            // Converts the zero-based month to the one-based form, for example month 0 becomes
            // "1".
            getResultByDateAndLoadList("$selectedYear-${selectedMonth + 1}-$selectedDay")
        }
        viewState.hideKeyboard()
    }

    private fun loadResults(
        lottery: String,
        drawNum: Int?,
        isFilterSearch: Boolean = false,
        isLoadMoreStart: Boolean = false
    ): Boolean {
        return compositeDisposable.add(api.getResults(lottery, draws, drawNum, "desc")
            .subscribe({ resultList ->
                if (isFilterSearch) this.resultList.clear()
                // Prepending keeps existing rows below the newly loaded, newer draws.
                if (isLoadMoreStart) {
                    resultList.forEach { it.isExpanded = true }
                    this.resultList.addAll(0, resultList)
                } else {
                    resultList.forEach { it.isExpanded = true }
                    this.resultList.addAll(resultList)
                }
                // The next older page starts just below the last row; for example, a last draw of
                // 981 gives 980.
                lastDrawNumInList = this.resultList.last().draw.toInt() - 1
                viewState.showResults(this.resultList)
                if (isFilterSearch || isLoadMoreStart) {
                    // After a jump, scrolls to the searched draw if it landed in the list, and
                    // syncs the filter with it.
                    this.resultList.firstOrNull { it.draw == selectedGameNumber }?.let {
                        val pos = this.resultList.indexOfFirst { r -> r.draw == selectedGameNumber }
                        onVisibleItemChanged(pos)
                        viewState.scrollTo(pos)
                    }
                }
                if (lastDrawNum == null) lastDrawNum = this.resultList.first().draw
            }, {
                viewState.showAlertDialog(R.string.error_loading_data)
            }))
    }

    private fun loadKenoResults(
        drawNum: Int?,
        isFilterSearch: Boolean = false,
        isLoadMoreStart: Boolean = false
    ): Boolean {
        // Same flow as loadResults, using the keno endpoint, which takes no lottery name.
        return compositeDisposable.add(
            api.getKenoResults(draws, drawNum, "desc")
                .subscribe({ resultList ->
                    if (isFilterSearch) this.resultList.clear()
                    if (isLoadMoreStart) {
                        resultList.forEach { it.isExpanded = true }
                        this.resultList.addAll(0, resultList)
                    } else {
                        resultList.forEach { it.isExpanded = true }
                        this.resultList.addAll(resultList)
                    }
                    lastDrawNumInList = this.resultList.last().draw.toInt() - 1
                    viewState.showResults(this.resultList)
                    if (isFilterSearch || isLoadMoreStart) {
                        this.resultList.firstOrNull { it.draw == selectedGameNumber }?.let {
                            val pos =
                                this.resultList.indexOfFirst { r -> r.draw == selectedGameNumber }
                            onVisibleItemChanged(pos)
                            viewState.scrollTo(pos)
                        }
                    }
                    if (lastDrawNum == null) lastDrawNum = this.resultList.first().draw
                }, {
                    viewState.showAlertDialog(R.string.error_loading_data)
                })
        )
    }

    private fun getResultByDateAndLoadList(date: String) {
        lottery?.let { lot ->
            addSubscription(api.getResultByDateOrDraw(lot, date)
                .subscribe({ result ->
                    if (getYear(result.timestamp.toLong()) == selectedYear
                        && getMonth(result.timestamp.toLong()) == selectedMonth
                        && getDay(result.timestamp.toLong()) == selectedDay
                    ) {
                        val gameNumber = result.draw.toInt() + 50
                        // Setting selectedGameNumber lets the reload scroll to this draw.
                        selectedGameNumber = result.draw
                        draws = 60
                        if (lot == "keno") loadKenoResults(gameNumber, true)
                        else loadResults(lot, gameNumber, true)
                        draws = 20
                    } else {
                        viewState.showAlertDialog(date + "\n" + App.context.getString(R.string.draw_not_fount))
                    }
                }, {
                    viewState.showAlertDialog(R.string.error_loading_data)
                }))
        }
    }

    private fun setFilterData(position: Int) {
        // Throws if position is outside resultList.
        val result = resultList[position]
        visibleItem = result
        viewState.setGameNumber(result.draw)
        val timestamp = result.timestamp.toLong()
        selectedGameNumber = result.draw
        selectedYear = getYear(timestamp)
        selectedMonth = getMonth(timestamp)
        selectedDay = getDay(timestamp)
        viewState.setGameYear(selectedYear.toString())
        // Month name in the locale from the string resource, falling back to "uk".
        viewState.setGameMonth(
            SimpleDateFormat(
                "MMMM",
                Locale.forLanguageTag(R.string.locale.getStringRes() ?: "uk")
            ).format(timestamp)
        )
        viewState.setGameDay(selectedDay.toString())
    }

    private fun checkLoadMoreStart(position: Int) {
        // The newest known draw is already at the top, so there is nothing newer to prepend.
        if (resultList.first().draw == lastDrawNum) return

        // Loads only while scrolling upward and within the top five rows.
        if (lasVisiblePosition > position && position < 5) {
            val lot = lottery ?: return
            // Starts 60 above the current top so the page reaches back to it; for example, a top
            // draw of 900 requests draws from 960.
            val gameNumber = resultList.first().draw.toInt() + 60
            draws = 60
            if (lot == "keno") loadKenoResults(gameNumber, false, true)
            else loadResults(lot, gameNumber, false, true)
            draws = 20
        }
        lasVisiblePosition = position
    }

    private fun buildYearsList(): List<String> {
        val years = mutableListOf<String>()
        // Years run from the current one down to MIN_YEAR, newest first.
        for (year in Calendar.getInstance()[Calendar.YEAR] downTo MIN_YEAR) {
            years.add(year.toString())
        }
        return years
    }

    private fun buildMonthList(): List<String> {
        return DateFormatSymbols(
            Locale.forLanguageTag(R.string.locale.getStringRes() ?: "uk")
        ).months.toList()
    }

    private fun buildDaysList(): List<String> {
        val maxDays =
            GregorianCalendar(selectedYear, selectedMonth, selectedDay).getActualMaximum(Calendar.DATE)
        val days = mutableListOf<String>()
        // Inserting at index 0 while counting down yields "1" to maxDays in ascending order.
        for (day in maxDays downTo 1) days.add(0, day.toString())
        return days
    }

    private fun getYear(timestamp: Long): Int {
        return SimpleDateFormat("yyyy").format(timestamp).toInt()
    }

    private fun getMonth(timestamp: Long): Int {
        // Zero-based, to match Calendar.MONTH and selectedMonth.
        return SimpleDateFormat("M").format(timestamp).toInt() - 1
    }

    private fun getDay(timestamp: Long): Int {
        return SimpleDateFormat("dd").format(timestamp).toInt()
    }

    companion object {
        private const val MIN_YEAR = 2001
    }
}
