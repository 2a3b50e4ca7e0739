package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.screen.CheckMyselfResultListItem
import ua.zenvazo.mvp.model.entity.screen.ball_combination.BallCombinationItem

/**
 * Each call reaches the view once; one made while detached waits for the next attach.
 */
interface CheckMyselfResultsView : BaseView {
    @OneExecution
    fun showMyCombination(numbers: List<BallCombinationItem>)

    @OneExecution
    fun setResultList(items: List<CheckMyselfResultListItem>)

    @OneExecution
    fun addToResultList(items: List<CheckMyselfResultListItem>)

    @OneExecution
    fun initResultListMoreBtn()

    @OneExecution
    fun hideFooter()
}
