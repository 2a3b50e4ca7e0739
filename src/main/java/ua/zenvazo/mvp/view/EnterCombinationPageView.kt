/*
 * Declares the lottery-switching and combination-position calls a presenter sends to its screen,
 * each marked to run once, not on every re-attach.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

interface EnterCombinationPageView : BaseView {
    @OneExecution
    fun showKenoLottery()

    @OneExecution
    fun showMaximaLottery()

    @OneExecution
    fun showSuperlotoLottery()

    @OneExecution
    fun showLoto3Lottery()

    @OneExecution
    fun showLoto6x36Lottery()

    @OneExecution
    fun initCombinationPosition(number: Int)
}
