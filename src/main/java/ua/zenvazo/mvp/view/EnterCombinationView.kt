/*
 * Declares the calls specific to the combination-entry screen that a presenter can make, on top of
 * those inherited from BaseView. EnterCombinationView$$State turns each call into a command it can
 * queue.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.screen.EnterCombinationListItem
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryCommonConfig
import ua.zenvazo.mvp.model.entity.screen.lottery_config.LotteryConfig

interface EnterCombinationView : BaseView {
    @OneExecution
    fun initCombinationsList(lotteryConfig: LotteryCommonConfig)
    @OneExecution
    fun notifyLastCombinationChanged()
    @OneExecution
    fun notifyCombinationsChanged()
    @OneExecution
    fun addEmptyTicket()
    @OneExecution
    fun scrollToLastCombination()
    @OneExecution
    fun setCombinationPage(position: Int)
    @OneExecution
    fun removeCombinationPage(position: Int)
    @OneExecution
    fun showAddButtonInLastCombinationPage()
    @OneExecution
    fun showLoading()
    @OneExecution
    fun hideLoading()
    @OneExecution
    fun addDraftTickets(items: ArrayList<EnterCombinationListItem>)
    @OneExecution
    fun setProgressVisibility(isVisible: Boolean)
    @OneExecution
    fun storeTicketToViewModel(ticketList: ArrayList<AddTicketsForm.Ticket>)
    @OneExecution
    fun openBuyWithoutCartFragment(lottery: String)
    @OneExecution
    fun setCombinationPriceAndCount(price: Int, count: Int)
    @OneExecution
    fun saveLotteryConfigToModel(lotteryConfig: LotteryConfig)
    @OneExecution
    fun setFavouriteStatus(position: Int, isFavourite: Boolean)
    @OneExecution
    fun showAlertSelectTypeOfCombination(combinationNumber: Int)
}
