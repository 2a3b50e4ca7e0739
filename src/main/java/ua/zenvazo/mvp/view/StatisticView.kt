/*
 * Declares the screen commands a presenter issues for lottery statistics, adding chart, ball,
 * title, navigation and dialog calls to those inherited from BaseView.
 */
package ua.zenvazo.mvp.view

import com.github.mikephil.charting.data.BarEntry

import java.util.ArrayList

import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.screen.Lottery

interface StatisticView : BaseView {

    /**
     * Each method here is OneExecution: a call made with no view attached waits for the next
     * attach, runs once, then is dropped.
     */
    @OneExecution
    fun setChartData(chartData: ArrayList<BarEntry>)

    @OneExecution
    fun setChartData(
        chartDataN1: ArrayList<BarEntry>,
        chartDataN2: ArrayList<BarEntry>,
        chartDataN3: ArrayList<BarEntry>
    )

    @OneExecution
    fun setTitleVisibility(isVisible: Boolean)

    @OneExecution
    fun setItemDetailsViewsVisibility(isVisible: Boolean)

    @OneExecution
    fun setBallNumber(number: Int)

    @OneExecution
    fun setBallColor(colorResId: Int)

    @OneExecution
    fun setInCount(count: Int)

    @OneExecution
    fun navigateToLotteryPackage(lottery: Lottery)

    @OneExecution
    fun showNotAuthorizedDialog()

    @OneExecution
    fun setTitle(lotoNameResId: Int)
}
