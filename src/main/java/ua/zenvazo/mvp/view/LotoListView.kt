/*
 * Declares the lottery list screen's contract: one list-display call that Moxy queues and replays,
 * and four navigation calls that each run only once per lottery.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.model.entity.screen.LotoListItem
import ua.zenvazo.mvp.model.entity.screen.Lottery

interface LotoListView : BaseView {

    @AddToEnd
    fun showLotos(lotos: List<LotoListItem>)

    @OneExecution
    fun openCheckMyself(lottery: Lottery)

    @OneExecution
    fun openFavouriteCombinations(lottery: Lottery)

    @OneExecution
    fun openStatistics(lottery: Lottery)

    @OneExecution
    fun openResults(lottery: Lottery)
}
