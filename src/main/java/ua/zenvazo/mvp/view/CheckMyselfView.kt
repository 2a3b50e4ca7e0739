/*
 * Declares the calls this view adds on top of BaseView, each marked with OneExecution so that it
 * runs once and is not replayed after it has been delivered.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.api.response.check_myself.CheckMyselfResponse

interface CheckMyselfView : BaseView {

    @OneExecution
    fun showKenoLottery()

    @OneExecution
    fun showMaximaLottery()

    @OneExecution
    fun showSuperlotoLottery()

    @OneExecution
    fun showLoto3Lottery()

    @OneExecution
    fun saveCheckMyselfResults(results: CheckMyselfResponse)

    @OneExecution
    fun openCheckMyselfResults()

    @OneExecution
    fun setProgressVisibility(isVisible: Boolean)

    @OneExecution
    fun setButtonVisibility(isVisible: Boolean)
}
