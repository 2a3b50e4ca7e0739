/*
 * Declares what a presenter can ask of the lottery packages screen: circulation, jackpot and date
 * text, package list, lottery block styling, progress, ticket storage, and navigation to
 * combination entry, cart-less purchase or a number picker.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.screen.Lottery
import ua.zenvazo.mvp.model.entity.screen.LotteryPackagesListItem

interface LotteryPackagesView : BaseView {
    @OneExecution
    fun openEnterCombination(lottery: Lottery)

    @OneExecution
    fun showTicketPackages(packages: List<LotteryPackagesListItem>)

    @OneExecution
    fun showCirculation(circulation: String)

    @OneExecution
    fun circulationSetVisible(visible: Boolean)

    @OneExecution
    fun setJackpotAmount(jackpot: String)

    @OneExecution
    fun showCirculationDate(date: String)

    @OneExecution
    fun circulationDateSetVisible(visible: Boolean)

    @OneExecution
    fun setLotteryBlockBg(bgRes: Int)

    @OneExecution
    fun setLotteryBlockIcon(iconRes: Int)

    @OneExecution
    fun setProgressBarVisibility(isVisible: Boolean)

    @OneExecution
    fun storeTicketsToViewModel(tickets: List<AddTicketsForm.Ticket>)

    @OneExecution
    fun openBuyWithoutCartFragment(lottery: String)

    @OneExecution
    fun openNumberPickerDialog()
}
