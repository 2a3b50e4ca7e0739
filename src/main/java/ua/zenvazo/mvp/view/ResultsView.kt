/*
 * Declares the commands a presenter sends to the results screen: list setup, result display, date
 * spinners, scrolling and keyboard. @AddToEnd calls are kept and replayed to a re-attached view;
 * @OneExecution calls are delivered once, then dropped.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.model.entity.api.response.home.BaseResultResponse

interface ResultsView : BaseView {

    @AddToEnd
    fun initSuperlotoResultList()

    @AddToEnd
    fun initMaximaResultList()

    @AddToEnd
    fun initLoto3ResultList()

    @AddToEnd
    fun initKenoResultList()

    @AddToEnd
    fun initLoto6x36ResultList()

    /**
     * Every call is kept, so a re-attached view receives each earlier list again, oldest first.
     */
    @AddToEnd
    fun showResults(list: List<BaseResultResponse>)

    @OneExecution
    fun setGameNumber(gameNumber: String)

    @OneExecution
    fun setupYearSpinner(years: List<String>)

    @OneExecution
    fun setupMonthSpinner(month: List<String>)

    @OneExecution
    fun setupDaysSpinner(days: List<String>)

    @OneExecution
    fun setGameYear(year: String)

    @OneExecution
    fun setGameMonth(gameMonth: String)

    @OneExecution
    fun setGameDay(gameDay: String)

    @OneExecution
    fun scrollTo(position : Int)

    @OneExecution
    fun hideKeyboard()
}
