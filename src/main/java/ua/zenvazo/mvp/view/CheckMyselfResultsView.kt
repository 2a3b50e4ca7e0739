package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.screen.CheckMyselfResultListItem
import ua.zenvazo.mvp.model.entity.screen.ball_combination.BallCombinationItem

/**
 * Each call reaches the view once, except the latest setResultList, which is replayed on every attach; one made while detached waits for the next attach.
 */
interface CheckMyselfResultsView : BaseView {
    @OneExecution
    fun showMyCombination(numbers: List<BallCombinationItem>)

    @AddToEndSingle
    fun setResultList(items: List<CheckMyselfResultListItem>)

    @OneExecution
    fun addToResultList(items: List<CheckMyselfResultListItem>)

    @OneExecution
    fun initResultListMoreBtn()

    @OneExecution
    fun hideFooter()
}
