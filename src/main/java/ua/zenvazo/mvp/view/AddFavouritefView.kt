/*
 * Declares the extra one-shot screen commands this view supports, one per lottery.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

interface AddFavouritefView: BaseView{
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
}
