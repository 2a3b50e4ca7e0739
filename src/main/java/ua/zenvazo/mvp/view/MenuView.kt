/*
 * Declares the menu screen's view contract: opening each menu section, toggling visibility, and
 * showing win or lose ticket dialogs. Each method's annotation picks the Moxy strategy its
 * generated state class uses to queue the call.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

interface MenuView : BaseView {

    @OneExecution
    fun openUnitPos()

    @OneExecution
    fun openResponsibleGame()

    @OneExecution
    fun openAboutCompany()

    @OneExecution
    fun openProfile()
    
    @OneExecution
    fun openTickets()

    @OneExecution
    fun openResults()

    @OneExecution
    fun openFavouriteCombinations()

    @OneExecution
    fun openCheckMyself()

    @OneExecution
    fun openStatistics()
    
    @OneExecution
    fun openContacts()

    @OneExecution
    fun openNews()

    @OneExecution
    fun openSupport()

    @OneExecution
    fun openSettings()

    /**
     * Unlike the other calls here, this one stays queued and is replayed to every view that
     * attaches later.
     */
    @AddToEnd
    fun setAuthorizedItemsVisibility(isVisible: Boolean)

    @OneExecution
    fun setProgressBarVisibility(isVisible: Boolean)

    @OneExecution
    fun showWinTicketDialog(prize: Float, ticketNumber: String, isBalanceMethodEnabled: Boolean, lotteryName: String, isInfinityLottery: Boolean)

    @OneExecution
    fun showLoseTicketDialog()

}
