/*
 * Forwards every MenuView call from a presenter to the attached views, recording each call as a
 * Moxy command so that a view attaching later can be brought up to date. Each override wraps its
 * arguments in an inner command and passes it to viewCommands.beforeApply. If no view is attached,
 * it returns early. Otherwise it calls the same method on each view and then calls afterApply.
 * Each inner command class carries its arguments and the strategy class that decides whether the
 * recorded call is dropped after running or replayed on every later attach. The overrides cover
 * MenuView's own methods and the ones it inherits through BaseView.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The presenter talks to this object as its single MenuView, while the real views sit in the views
 * collection and the viewCommands queue inherited from MvpViewState.
 */
class `MenuView$$State` : MvpViewState<MenuView>(), MenuView {
    override fun openUnitPos() {
        // A fresh command instance is made for each call, so two queued calls stay separate even
        // when they carry the same tag.
        val command = OpenUnitPosCommand()

        // Recording comes before the view check, so a call made while no view is attached is still
        // queued and is applied when a view attaches and the queue is replayed.
        viewCommands.beforeApply(command)

        // With no attached view the method ends here and afterApply is skipped, so the command
        // stays in the queue.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the same call, so with two attached views both would
        // perform it.
        views.forEach {
            it.openUnitPos()
        }

        // For OneExecutionStateStrategy this removes the command that just ran, so a view that
        // detaches and reattaches does not get the call a second time.
        viewCommands.afterApply(command)
    }

    /**
     * Follows the same record, check, forward and clear sequence as openUnitPos; only the command
     * class and the view method differ.
     */
    override fun openResponsibleGame() {
        val command = OpenResponsibleGameCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openResponsibleGame()
        }

        viewCommands.afterApply(command)
    }

    override fun openAboutCompany() {
        val command = OpenAboutCompanyCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openAboutCompany()
        }

        viewCommands.afterApply(command)
    }

    override fun openProfile() {
        val command = OpenProfileCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openProfile()
        }

        viewCommands.afterApply(command)
    }

    override fun openTickets() {
        val command = OpenTicketsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openTickets()
        }

        viewCommands.afterApply(command)
    }

    override fun openResults() {
        val command = OpenResultsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openResults()
        }

        viewCommands.afterApply(command)
    }

    override fun openFavouriteCombinations() {
        val command = OpenFavouriteCombinationsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openFavouriteCombinations()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like the other open methods, a call made with no view attached runs once, on the next
     * attach.
     */
    override fun openCheckMyself() {
        val command = OpenCheckMyselfCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openCheckMyself()
        }

        viewCommands.afterApply(command)
    }

    override fun openStatistics() {
        val command = OpenStatisticsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openStatistics()
        }

        viewCommands.afterApply(command)
    }

    override fun openContacts() {
        val command = OpenContactsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openContacts()
        }

        viewCommands.afterApply(command)
    }

    override fun openNews() {
        val command = OpenNewsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openNews()
        }

        viewCommands.afterApply(command)
    }

    override fun openSupport() {
        val command = OpenSupportCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openSupport()
        }

        viewCommands.afterApply(command)
    }

    override fun openSettings() {
        val command = OpenSettingsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openSettings()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps this command after afterApply, so every call remains queued. For
     * example, after calls with true and then false, a view that attaches later replays both in
     * that order, and setAuthorizedItemsVisibility(false) is the last one applied.
     */
    override fun setAuthorizedItemsVisibility(isVisible: Boolean) {
        val command = SetAuthorizedItemsVisibilityCommand(isVisible)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setAuthorizedItemsVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress bar visibility uses OneExecutionStateStrategy instead, so once the call has run, a
     * view attaching afterwards does not receive the last value again.
     */
    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(isVisible)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setProgressBarVisibility(isVisible)
        }

        viewCommands.afterApply(command)
    }

    /**
     * All five arguments are held in the command, so if no view is attached now, the dialog can be
     * shown later with the values of this call.
     */
    override fun showWinTicketDialog(prize: Float, ticketNumber: String, isBalanceMethodEnabled: Boolean, lotteryName: String, isInfinityLottery: Boolean) {
        val command = ShowWinTicketDialogCommand(prize, ticketNumber, isBalanceMethodEnabled, lotteryName, isInfinityLottery)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showWinTicketDialog(prize, ticketNumber, isBalanceMethodEnabled, lotteryName, isInfinityLottery)
        }

        viewCommands.afterApply(command)
    }

    override fun showLoseTicketDialog() {
        val command = ShowLoseTicketDialogCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoseTicketDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command shares the tag showToast with the Int overload below, but neither strategy used
     * in this class removes commands by tag, so the two overloads never replace each other in the
     * queue.
     */
    override fun showToast(message: String) {
        val command = ShowToastCommand(message)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The Int overload follows the same flow; messageId reaches each view unchanged.
     */
    override fun showToast(messageId: Int) {
        val command = ShowToast1Command(messageId)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showToast(messageId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A back call made while no view is attached is not lost: it is kept and performed once when a
     * view next attaches.
     */
    override fun back() {
        val command = BackCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.back()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The balance string is passed through as given; nothing in this class parses or formats it.
     */
    override fun saveBalanceToViewModel(balance: String) {
        val command = SaveBalanceToViewModelCommand(balance)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.saveBalanceToViewModel(balance)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The card mask follows the same one-time flow as the balance above.
     */
    override fun saveCardMaskToViewModel(cardMask: String) {
        val command = SaveCardMaskToViewModelCommand(cardMask)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.saveCardMaskToViewModel(cardMask)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The nullable message, icon and button arguments are stored and forwarded as they are, null
     * included; no defaults are filled in here.
     */
    override fun showAlertDialog(title: String, message: String?, iconRes: Int?, buttonText: String?) {
        val command = ShowAlertDialogCommand(title, message, iconRes, buttonText)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAlertDialog(title, message, iconRes, buttonText)

        }

        viewCommands.afterApply(command)
    }

    /**
     * This String overload shares the showTitleAlertDialog tag with the resource-id overload
     * below, and each has its own command class holding its own argument types.
     */
    override fun showTitleAlertDialog(title: String, subtitle: String, message: String?, iconRes: Int?) {
        val command = ShowTitleAlertDialogCommand(title, subtitle, message, iconRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showTitleAlertDialog(title, subtitle, message, iconRes)

        }

        viewCommands.afterApply(command)
    }

    /**
     * In this overload messageRes is a non-null Int, while the icon and button ids may be null.
     */
    override fun showTitleAlertDialog(titleRes: Int, messageRes: Int, iconRes: Int?, buttonRes: Int?) {
        val command = ShowTitleAlertDialog1Command(titleRes, messageRes, iconRes, buttonRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonRes)

        }

        viewCommands.afterApply(command)
    }

    /**
     * In this resource-id overload of showAlertDialog, messageRes may be null, unlike in the Int
     * overload of showTitleAlertDialog.
     */
    override fun showAlertDialog(titleRes: Int, messageRes: Int?, iconRes: Int?, buttonRes: Int?) {
        val command = ShowAlertDialog1Command(titleRes, messageRes, iconRes, buttonRes)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showAlertDialog(titleRes, messageRes, iconRes, buttonRes)

        }

        viewCommands.afterApply(command)
    }

    /**
     * The command holds the block until it runs, so with no view attached the event is logged only
     * after a view attaches. With several views attached, the block is passed to each one.
     */
    override fun logEvent(event: String, block: (ParametersBuilder) -> Unit) {
        val command = LogEventCommand(event, block)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.logEvent(event, block)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With several views attached, each one receives the price, so the logging call happens once
     * per view.
     */
    override fun logTicketPrice(price: Int) {
        val command = LogTicketPriceCommand(price)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.logTicketPrice(price)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This class keeps no running total. Each call is forwarded with its own count, and calls
     * queued while no view is attached are replayed one after another on attach.
     */
    override fun incrementCartItemsCount(count: Int) {
        val command = IncrementCartItemsCountCommand(count)

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.incrementCartItemsCount(count)
        }

        viewCommands.afterApply(command)
    }

    /**
     * initTexts is the inherited call recorded with AddToEndStrategy, so it is replayed on every
     * attach, as setAuthorizedItemsVisibility is.
     */
    override fun initTexts() {
        val command = InitTextsCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.initTexts()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The dialog request is kept if no view is attached, so an ended session is still reported
     * once when a view appears.
     */
    override fun openSessionHasEndedDialog() {
        val command = OpenSessionHasEndedDialogCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openSessionHasEndedDialog()
        }

        viewCommands.afterApply(command)
    }

    /**
     * openHome follows the same one-time flow as the menu's own open methods.
     */
    override fun openHome() {
        val command = OpenHomeCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.openHome()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the last inherited call; like the others it is queued first and removed after it
     * reaches the attached views.
     */
    override fun notifyMainActivityAboutAuth() {
        val command = NotifyMainActivityAboutAuthCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.notifyMainActivityAboutAuth()
        }

        viewCommands.afterApply(command)
    }

    // Commands
    inner class OpenUnitPosCommand : ViewCommand<MenuView>("openUnitPos", OneExecutionStateStrategy::class.java) {
        /**
         * The queue calls apply when it replays commands to a newly attached view. The string
         * passed to ViewCommand is the command's tag, and the class argument selects its strategy.
         */
        override fun apply(mvpView: MenuView) { mvpView.openUnitPos() }
    }
    
    inner class OpenResponsibleGameCommand : ViewCommand<MenuView>("openResponsibleGame", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openResponsibleGame() }
    }
    
    inner class OpenAboutCompanyCommand : ViewCommand<MenuView>("openAboutCompany", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openAboutCompany() }
    }
    
    inner class OpenProfileCommand : ViewCommand<MenuView>("openProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openProfile() }
    }

    inner class OpenTicketsCommand : ViewCommand<MenuView>("openTickets", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openTickets() }
    }

    inner class OpenResultsCommand : ViewCommand<MenuView>("openResults", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openResults() }
    }

    inner class OpenFavouriteCombinationsCommand : ViewCommand<MenuView>("openFavouriteCombinations", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openFavouriteCombinations() }
    }

    inner class OpenCheckMyselfCommand : ViewCommand<MenuView>("openCheckMyself", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openCheckMyself() }
    }

    inner class OpenStatisticsCommand : ViewCommand<MenuView>("openStatistics", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openStatistics() }
    }

    inner class OpenContactsCommand : ViewCommand<MenuView>("openContacts", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openContacts() }
    }

    inner class OpenNewsCommand : ViewCommand<MenuView>("openNews", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openNews() }
    }

    inner class OpenSupportCommand : ViewCommand<MenuView>("openSupport", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openSupport() }
    }

    inner class OpenSettingsCommand : ViewCommand<MenuView>("openSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openSettings() }
    }

    /**
     * The constructor values are stored as fields, so a replay uses the arguments from the
     * original call rather than current ones.
     */
    inner class SetAuthorizedItemsVisibilityCommand(val isVisible: Boolean) : ViewCommand<MenuView>("setAuthorizedItemsVisibility", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.setAuthorizedItemsVisibility(isVisible) }
    }

    /**
     * This command is recorded with OneExecutionStateStrategy, while
     * SetAuthorizedItemsVisibilityCommand above uses AddToEndStrategy.
     */
    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) : ViewCommand<MenuView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.setProgressBarVisibility(isVisible) }
    }

    inner class ShowWinTicketDialogCommand(val prize: Float, val ticketNumber: String, val isBalanceMethodEnabled: Boolean, val lotteryName: String, val isInfinityLottery: Boolean) : ViewCommand<MenuView>("showWinTicketDialog", OneExecutionStateStrategy::class.java) {
        /**
         * The replay passes the five stored values in the same order as the interface method
         * declares them.
         */
        override fun apply(mvpView: MenuView) { mvpView.showWinTicketDialog(prize, ticketNumber, isBalanceMethodEnabled, lotteryName, isInfinityLottery) }
    }

    inner class ShowLoseTicketDialogCommand : ViewCommand<MenuView>("showLoseTicketDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.showLoseTicketDialog() }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<MenuView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.showToast(message) }
    }

    /**
     * This command has the same tag as ShowToastCommand; only the stored argument type differs.
     */
    inner class ShowToast1Command(val messageId: Int) : ViewCommand<MenuView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.showToast(messageId) }
    }

    inner class BackCommand : ViewCommand<MenuView>("back", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.back() }
    }

    inner class SaveBalanceToViewModelCommand(val balance: String) : ViewCommand<MenuView>("saveBalanceToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.saveBalanceToViewModel(balance) }
    }

    inner class SaveCardMaskToViewModelCommand(val cardMask: String) : ViewCommand<MenuView>("saveCardMaskToViewModel", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.saveCardMaskToViewModel(cardMask) }
    }

    inner class ShowAlertDialogCommand(val title: String, val message: String?, val iconRes: Int?, val buttonText: String?) : ViewCommand<MenuView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * On replay, nullable fields that were null stay null.
         */
        override fun apply(mvpView: MenuView) { mvpView.showAlertDialog(title, message, iconRes, buttonText) }
    }

    inner class ShowTitleAlertDialogCommand(val title: String, val subtitle: String, val message: String?, val iconRes: Int?) : ViewCommand<MenuView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.showTitleAlertDialog(title, subtitle, message, iconRes) }
    }

    inner class ShowTitleAlertDialog1Command(val titleRes: Int, val messageRes: Int, val iconRes: Int?, val buttonRes: Int?) : ViewCommand<MenuView>("showTitleAlertDialog", OneExecutionStateStrategy::class.java) {
        /**
         * This command is distinct from ShowTitleAlertDialogCommand despite the shared tag,
         * because the queue holds instances, not tags.
         */
        override fun apply(mvpView: MenuView) { mvpView.showTitleAlertDialog(titleRes, messageRes, iconRes, buttonRes) }
    }

    inner class ShowAlertDialog1Command(val titleRes: Int, val messageRes: Int?, val iconRes: Int?, val buttonRes: Int?) : ViewCommand<MenuView>("showAlertDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.showAlertDialog(titleRes, messageRes, iconRes, buttonRes) }
    }

    inner class LogEventCommand(val event: String, val block: (ParametersBuilder) -> Unit) : ViewCommand<MenuView>("logEvent", OneExecutionStateStrategy::class.java) {
        /**
         * The stored block keeps whatever it captured when logEvent was called until this apply
         * runs.
         */
        override fun apply(mvpView: MenuView) { mvpView.logEvent(event, block) }
    }

    inner class LogTicketPriceCommand(val price: Int) : ViewCommand<MenuView>("logTicketPrice", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.logTicketPrice(price) }
    }

    inner class IncrementCartItemsCountCommand(val count: Int) : ViewCommand<MenuView>("incrementCartItemsCount", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.incrementCartItemsCount(count) }
    }

    /**
     * This is the only inherited command built with AddToEndStrategy, so it is never removed from
     * the queue after running.
     */
    inner class InitTextsCommand : ViewCommand<MenuView>("initTexts", AddToEndStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.initTexts() }
    }

    inner class OpenSessionHasEndedDialogCommand : ViewCommand<MenuView>("openSessionHasEndedDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openSessionHasEndedDialog() }
    }

    inner class OpenHomeCommand : ViewCommand<MenuView>("openHome", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: MenuView) { mvpView.openHome() }
    }

    inner class NotifyMainActivityAboutAuthCommand : ViewCommand<MenuView>("notifyMainActivityAboutAuth", OneExecutionStateStrategy::class.java) {
        /**
         * Like the other one-time commands, this one is removed from the queue once it has reached
         * the attached views.
         */
        override fun apply(mvpView: MenuView) { mvpView.notifyMainActivityAboutAuth() }
    }
}
